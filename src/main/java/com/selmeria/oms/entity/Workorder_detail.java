/*
 * Persistent detail line of a Workorder in table workorder_detail, describing one outreach task:
 * its source, data type, matching rule, date range, quantity and a block of phone-call settings.
 * It links to its Workorder, a customer Company, an agent Company and the creating User, all
 * loaded lazily. The workorder and company links carry no @JsonIgnore, so Jackson serializes them
 * through their getters, while agent and createUser are skipped. The date getters carry
 * @JsonFormat in GMT+08:00: start and end dates are written as date only, and create_date with the
 * time.
 */
package com.selmeria.oms.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.framework.entity.AutoModel;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 工单明细
 */
@Entity
@Table(name = "workorder_detail")
public class Workorder_detail extends AutoModel {

    /**
     * Many details can share one Workorder through column workorder_id. Serializing a detail also
     * serializes that Workorder's non-ignored fields.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "workorder_id")
    private Workorder  workorder;  //工单ID

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "company_id")
    private Company    company; //客户
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "agent_id")
    @JsonIgnore
    private Company    agent;  //代理商
    private String     workorder_detail_name;   //工单内容
    /**
     * source_type is a String code while source_type_id is an Integer code, so a value of 1 is
     * tested with equals on "1" for the first and with equals or intValue for the second.
     */
    private String     source_type;  //来源方式: 1-企业库 2-历史库
    private Integer source_type_id; //来源方式类型ID 1-电话 2-短信  3-EDM
    
    /**
     * Stored exactly as given; nothing in the entity ties this value to source_type or
     * source_type_id.
     */
    private String     content;       //对应source_type：电话：销售人员 企业库|历史库 画像  EDM：EDM模板ID
    
    private String     data_type;  //数据类型: 1-详细   2-批量
    private String     match_rule; //匹配规则
    private String     phone;  //电话
    /**
     * Both dates are stored exactly as the setters receive them, with no ordering check between
     * start_date and end_date.
     */
    private Date       start_date; //开始时间
    private Date       end_date;   //结束时间
    /**
     * An Integer count, null when unset.
     */
    private Integer       times;  //数量
    
    /*以下为“电话外呼模板”信息*/
    private String     area;  //地域
    /**
     * The call settings are free text, so ranges such as those in call_times are kept as strings
     * and never parsed here.
     */
    private String     phone_type; //电话类型: 0400 手机 转接  
    private String     call_type;  //外呼方式: 包座 续包 追加 
    private String     call_time;  //外呼时段: 8:00-12：00   11:00-21:00
    private String     call_times; //外呼次数: 3-5次 2-3次 
    private String     call_interval;  //外呼间隔: 24小时 
    /*以上为“电话外呼模板”信息*/
    
    private String     enclosure; //附件
    private String     remarks;  //备注
    
    /**
     * Written by getCreate_date with both date and time, unlike start_date and end_date.
     */
    private Date        create_date;    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "create_user")
    @JsonIgnore
    private User createUser; //创建人
    
    private Integer         del_flag;   
    
    public Workorder_detail(){
        super();
    }
    
    /**
     * Sets the id after the implicit no-argument super call.
     */
    public Workorder_detail(Long id) {
        setId(id);
    }

    public Workorder getWorkorder() {
        return workorder;
    }

    public void setWorkorder(Workorder workorder) {
        this.workorder = workorder;
    }


    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Company getAgent() {
        return agent;
    }

    public void setAgent(Company agent) {
        this.agent = agent;
    }
    
    public String getWorkorder_detail_name() {
        return workorder_detail_name;
    }

    public void setWorkorder_detail_name(String workorder_detail_name) {
        this.workorder_detail_name = workorder_detail_name;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getMatch_rule() {
        return match_rule;
    }

    public void setMatch_rule(String match_rule) {
        this.match_rule = match_rule;
    }

    /**
     * The pattern drops the time of day. An instant at 17:00 UTC becomes 01:00 in GMT+08:00, so it
     * is written as the next calendar day.
     */
    @Column(name = "start_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    public Date getStart_date() {
        return start_date;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    /**
     * Same date-only output and time-zone shift as start_date.
     */
    @Column(name = "end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    public Date getEnd_date() {
        return end_date;
    }

    public void setEnd_date(Date end_date) {
        this.end_date = end_date;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public String getCall_type() {
        return call_type;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public String getCall_times() {
        return call_times;
    }

    public void setCall_times(String call_times) {
        this.call_times = call_times;
    }

    public String getCall_interval() {
        return call_interval;
    }

    public void setCall_interval(String call_interval) {
        this.call_interval = call_interval;
    }


    /**
     * Full timestamp pattern in GMT+08:00. For example, 02:15:30 UTC is written with the time
     * 10:15:30.
     */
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

    public void setDel_flag(Integer del_flag) {
        this.del_flag = del_flag;
    }

    public Integer getSource_type_id() {
        return source_type_id;
    }

    public void setSource_type_id(Integer source_type_id) {
        this.source_type_id = source_type_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
    

}
