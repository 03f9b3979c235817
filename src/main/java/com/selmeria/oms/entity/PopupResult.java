/*
 * Stores one row of delivery results for a Workorder in table popup_result: click counts, a rate,
 * a push date, and money figures for income and cost. Each row points to its Workorder through
 * column popupid, so one order can have many result rows. The class implements Serializable and
 * only carries values; no figure is computed from another inside it.
 */
package com.selmeria.oms.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.selmeria.oms.framework.entity.AutoModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "popup_result")
public class PopupResult extends AutoModel implements Serializable {
    
    /**
     * 弹窗申请单
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "popupid")
    @JsonIgnore
    private Workorder   popupWorkorder;
    
    /**
     * An Integer count, while actualPV, actualaccountsPV and costaccountsPV use BigDecimal.
     * hitsrate is kept as a String, so any arithmetic on it has to parse it first.
     */
    private Integer     validhits;                  //有效点击数
    
    private String      hitsrate;                  //点击率
    
    private Date        pushdate;                  //推广日期
    
    /**
     * BigDecimal keeps these amounts exact. Compare them with compareTo rather than equals,
     * because equals also compares scale, so 1.0 and 1.00 are not equal under it.
     */
    private BigDecimal   actualPV;                  //实际消耗点击数
    
    private BigDecimal   actualaccountsPV;             //实际入账点击数
    
    private BigDecimal   costaccountsPV;               //成本入账点击数
    
    private BigDecimal   income;                       //收入
    
    private BigDecimal   cost;                         //成本

    
    
   public PopupResult() {
        super();
    }
   
   /**
    * The no-argument AutoModel constructor runs implicitly first, and then the id is set through
    * the inherited setId.
    */
   public PopupResult(Long id) {
       setId(id);
   }

public Workorder getPopupWorkorder() {
    return popupWorkorder;
}

public void setPopupWorkorder(Workorder popupWorkorder) {
    this.popupWorkorder = popupWorkorder;
}

public Date getPushdate() {
    return pushdate;
}

public void setPushdate(Date pushdate) {
    this.pushdate = pushdate;
}

public Integer getValidhits() {
    return validhits;
}

public void setValidhits(Integer validhits) {
    this.validhits = validhits;
}

public String getHitsrate() {
    return hitsrate;
}

public void setHitsrate(String hitsrate) {
    this.hitsrate = hitsrate;
}

public BigDecimal getActualPV() {
    return actualPV;
}

public void setActualPV(BigDecimal actualPV) {
    this.actualPV = actualPV;
}

public BigDecimal getActualaccountsPV() {
    return actualaccountsPV;
}

public void setActualaccountsPV(BigDecimal actualaccountsPV) {
    this.actualaccountsPV = actualaccountsPV;
}

public BigDecimal getCostaccountsPV() {
    return costaccountsPV;
}

public void setCostaccountsPV(BigDecimal costaccountsPV) {
    this.costaccountsPV = costaccountsPV;
}

public BigDecimal getIncome() {
    return income;
}

public void setIncome(BigDecimal income) {
    this.income = income;
}

public BigDecimal getCost() {
    return cost;
}

public void setCost(BigDecimal cost) {
    this.cost = cost;
}
   
   
    
}
