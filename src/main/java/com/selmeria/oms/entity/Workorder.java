/*
 * Persistent work order in table workorder. It links a customer Company, an agent Company and the
 * creating User, and holds state text, a data file reference and a block of campaign fields. Three
 * @Transient fields hold display values and a parent flag; they are set only through their setters
 * and are never stored. A child order records its parent's id as a plain Long in parentid, not as
 * an association. Jackson writes create_date through its annotated getter using a fixed pattern in
 * GMT+08:00.
 */
package com.selmeria.oms.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.framework.entity.AutoModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 工单
 */

@Entity
@Table(name = "workorder")
public class Workorder extends AutoModel implements Serializable {

    private String workordername;                       //工单名称

    /**
     * company and agent both map to Company but through different join columns, company_id and
     * agent_id, so the same Company row may fill either role.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "company_id")    
    @JsonIgnore
    private Company company; //客户
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "agent_id")
    @JsonIgnore
    private Company agent;   //代理商
    
    /**
     * Not persisted and, unlike company, not JSON-ignored. A name copied in here therefore reaches
     * serialized output even though the Company itself does not.
     */
    @Transient
    private String companyName;
    
    /**
     * Also transient, so it lives only in memory and in JSON, never in the table.
     */
    @Transient
    private String createusername;
    /**
     * Transient, and no constructor sets it, so a freshly loaded order returns null until
     * setIs_parentworkorder is called.
     */
    @Transient
    private Long is_parentworkorder; //是否是父工单
    private String     excutestate;  	                 //执行状态
    /**
     * Stored as free text; no transition between the listed states is checked here.
     */
    private String     checkstate;                       //审核状态(未提交，审核中，审核未通过，审核通过)
    private String     datafile;
    /**
     * Jackson exposes this field as create_date through getCreate_date, which also carries its
     * format.
     */
    private Date       create_date;
    
    /*以下为“信息流模板”信息*/
    private String     industry;             //行业
    private String     area;                 //地域
    private String     customertype;         //询盘类型：B-询盘 
    private Date       pushstartdate;        //业务开始时间
    private Date       pushenddate;          //业务结束日期
    private String     pushtime;             //推广时段
    private String     pushwebsite;          //推广网站
    /**
     * workordertype and pushtype are Integer codes, so unset values are null. Compare them with
     * equals or intValue, not ==, because Integer caching covers only -128 to 127.
     */
    private Integer     workordertype;        //工单类型：1-信息流 2-弹窗
    private Integer     pushtype;             //推广类型：1-包日开天 2-按询盘量 
    /**
     * hopePV, price and costprice are exact decimals that are set only through their setters; none
     * is derived inside the entity.
     */
    private BigDecimal   hopePV;    //期望带来的有效点击数
    private BigDecimal   price;     //单价
    private BigDecimal   costprice;
    private String     link;                 //广告链接
    private String     enclosure;            //附件
    private String     remarks;      //备注
    private String     istest;  //是否是测试工单 Y-是 N-否
    /*以上为“信息流模板”信息*/
    
    private Long        parentid;  //次级工单的父级工单ID

    /**
     * Creator association on column create_user, lazy and hidden from JSON.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "create_user")    
    @JsonIgnore
    private User createUser; 
    /**
     * An Integer here, while Createworkorder uses a Long delFlag, so callers must match the type
     * of the entity they hold.
     */
    private Integer         del_flag;
    
    

    
    public Workorder() {
        super();
    }
    
    /**
     * setId runs after the implicit super() call, giving an instance that carries only its key.
     */
    public Workorder(Long id) {
        setId(id);
    }

    public String getWorkordername() {
        return workordername;
    }

    public void setWorkordername(String workordername) {
        this.workordername = workordername;
    }

    public Company getAgent() {
        return agent;
    }

    public void setAgent(Company agent) {
        this.agent = agent;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getExcutestate() {
        return excutestate;
    }

    public void setExcutestate(String excutestate) {
        this.excutestate = excutestate;
    }

    public String getCheckstate() {
        return checkstate;
    }

    public void setCheckstate(String checkstate) {
        this.checkstate = checkstate;
    }

    @Column(name = "create_date")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public User getCreateUser() {
        return createUser;
    }

    public void setCreateUser(User createUser) {
        this.createUser = createUser;
    }

    public Integer getDel_flag() {
        return del_flag;
    }
    
    public String getDatafile() {
        return datafile;
    }

    public void setDatafile(String datafile) {
        this.datafile = datafile;
    }

    public void setDel_flag(Integer del_flag) {
        this.del_flag = del_flag;
    }

    public Long getParentid() {
        return parentid;
    }

    public void setParentid(Long parentid) {
        this.parentid = parentid;
    }

    public Long getIs_parentworkorder() {
        return is_parentworkorder;
    }

    public void setIs_parentworkorder(Long is_parentworkorder) {
        this.is_parentworkorder = is_parentworkorder;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateusername() {
        return createusername;
    }

    public void setCreateusername(String createusername) {
        this.createusername = createusername;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public Date getPushstartdate() {
        return pushstartdate;
    }

    public void setPushstartdate(Date pushstartdate) {
        this.pushstartdate = pushstartdate;
    }

    public Date getPushenddate() {
        return pushenddate;
    }

    public void setPushenddate(Date pushenddate) {
        this.pushenddate = pushenddate;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public String getPushwebsite() {
        return pushwebsite;
    }

    public void setPushwebsite(String pushwebsite) {
        this.pushwebsite = pushwebsite;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCostprice() {
        return costprice;
    }

    public void setCostprice(BigDecimal costprice) {
        this.costprice = costprice;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getWorkordertype() {
        return workordertype;
    }

    public void setWorkordertype(Integer workordertype) {
        this.workordertype = workordertype;
    }

    public Integer getPushtype() {
        return pushtype;
    }

    public void setPushtype(Integer pushtype) {
        this.pushtype = pushtype;
    }

    public BigDecimal getHopePV() {
        return hopePV;
    }

    public void setHopePV(BigDecimal hopePV) {
        this.hopePV = hopePV;
    }

    public String getIstest() {
        return istest;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }


    
}
