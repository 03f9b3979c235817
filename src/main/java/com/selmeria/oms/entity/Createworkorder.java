/*
 * Persistent work order mapped to table createworkorder, tied to a Client, to a CreateProject and
 * to the creating User. Besides those links it holds free-text handling fields and three Date
 * fields. Each of the three associations is many-to-one, lazily loaded and excluded from JSON, so
 * a serialized order shows only its own scalar fields. The accessors only read and write fields,
 * and the setters apply no checks to the values they store. The Long constructor passes its
 * argument to AutoModel as the id.
 */
package com.selmeria.oms.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.framework.entity.AutoModel;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "createworkorder")
public class Createworkorder extends AutoModel {

	/**
	 * Joined on column clientid. The Client is fetched only when the field is first read inside an
	 * open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY) 
    @JoinColumn(name = "clientid") 
    @JsonIgnore 
    private Client clientid; 
	
	/**
	 * Many orders can point to one CreateProject through column projectid. Because the field is
	 * ignored by Jackson, the JSON form of an order never includes its project.
	 */
	@ManyToOne(fetch = FetchType.LAZY) 
    @JoinColumn(name = "projectid") 
    @JsonIgnore 
    private CreateProject projectid; 	
    private String workordername;
    private String workordernature;// 工单性质 
	private String requestsendman; 
	private String datahandleman; 
	private String datesource; 
	private Date finishdate; 
	private Date matchdate; 
	private Date appointtime; 
	/**
	 * Kept as free text; no set of allowed values is checked in this class.
	 */
	private String yncheck; 
	private String qcway;
	private String resultform; 
	private String yndesensitiza; 
	private String desensitizaway; 
	private String fileupload;//工单附件上传 
	private String resultformsubmitway; 
	private String negativeform; 
	private String conclusionproject; 
	private Date createDate; 
	/**
	 * Spelled finshstate in the field, the getter and the setter alike. Renaming any one of them
	 * changes the bean property name that Jackson and the persistence layer see.
	 */
	private String finshstate;
	/**
	 * Creator link on column create_user. Like the other associations it is lazy and left out of
	 * JSON.
	 */
	@ManyToOne(fetch = FetchType.LAZY) 
    @JoinColumn(name = "create_user") 
    @JsonIgnore 
    private User createUser;                                  
    /**
     * Nullable Long, so an unset flag reads as null, not 0.
     */
    private Long   delFlag;		
	
	public Createworkorder() {
		super();
	}
	
    /**
     * Builds an instance that carries only the given id, using the AutoModel constructor.
     */
    public Createworkorder(Long id) {
        super(id);
    }
	
	
	
	public Client getClientid() {
		return clientid;
	}
	public void setClientid(Client clientid) {
		this.clientid = clientid;
	}
	public CreateProject getProjectid() {
		return projectid;
	}
	public void setProjectid(CreateProject projectid) {
		this.projectid = projectid;
	}
	public String getWorkordernature() {
		return workordernature;
	}
	public void setWorkordernature(String workordernature) {
		this.workordernature = workordernature;
	}
	public String getRequestsendman() {
		return requestsendman;
	}
	public void setRequestsendman(String requestsendman) {
		this.requestsendman = requestsendman;
	}
	public String getDatahandleman() {
		return datahandleman;
	}
	public void setDatahandleman(String datahandleman) {
		this.datahandleman = datahandleman;
	}
	public String getDatesource() {
		return datesource;
	}
	public void setDatesource(String datesource) {
		this.datesource = datesource;
	}
	public Date getFinishdate() {
		return finishdate;
	}
	public void setFinishdate(Date finishdate) {
		this.finishdate = finishdate;
	}
	public String getYncheck() {
		return yncheck;
	}
	public void setYncheck(String yncheck) {
		this.yncheck = yncheck;
	}
	public String getQcway() {
		return qcway;
	}
	public void setQcway(String qcway) {
		this.qcway = qcway;
	}
	public String getResultform() {
		return resultform;
	}
	public void setResultform(String resultform) {
		this.resultform = resultform;
	}
	public String getDesensitizaway() {
		return desensitizaway;
	}
	public void setDesensitizaway(String desensitizaway) {
		this.desensitizaway = desensitizaway;
	}
	public String getFileupload() {
		return fileupload;
	}
	public void setFileupload(String fileupload) {
		this.fileupload = fileupload;
	}
	public String getResultformsubmitway() {
		return resultformsubmitway;
	}
	public void setResultformsubmitway(String resultformsubmitway) {
		this.resultformsubmitway = resultformsubmitway;
	}
	public String getNegativeform() {
		return negativeform;
	}
	public void setNegativeform(String negativeform) {
		this.negativeform = negativeform;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public User getCreateUser() {
		return createUser;
	}
	public void setCreateUser(User createUser) {
		this.createUser = createUser;
	}
	public Long getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(Long delFlag) {
		this.delFlag = delFlag;
	}

	public String getWorkordername() {
		return workordername;
	}

	public void setWorkordername(String workordername) {
		this.workordername = workordername;
	}

	public String getYndesensitiza() {
		return yndesensitiza;
	}

	public void setYndesensitiza(String yndesensitiza) {
		this.yndesensitiza = yndesensitiza;
	}

	public String getConclusionproject() {
		return conclusionproject;
	}

	public void setConclusionproject(String conclusionproject) {
		this.conclusionproject = conclusionproject;
	}

	public Date getAppointtime() {
		return appointtime;
	}

	public void setAppointtime(Date appointtime) {
		this.appointtime = appointtime;
	}

	public Date getMatchdate() {
		return matchdate;
	}

	public void setMatchdate(Date matchdate) {
		this.matchdate = matchdate;
	}

	public String getFinshstate() {
		return finshstate;
	}

	public void setFinshstate(String finshstate) {
		this.finshstate = finshstate;
	}
}
