/*
 * Persistent project record mapped to table createproject, holding free-text descriptive fields
 * plus links to a Client and to the creating User. Every field is read and written only through a
 * plain getter and setter, and the setters store values as given. The no-argument constructor
 * defers to AutoModel, and the Long constructor passes its argument to AutoModel as the id. Both
 * associations load lazily and are left out of JSON, so a serialized project carries no client or
 * creator data.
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
@Table(name = "createproject")
public class CreateProject extends AutoModel {
	
	@ManyToOne(fetch = FetchType.LAZY)  
    @JoinColumn(name = "clientid")   
    @JsonIgnore
    private Client clientid;           
                  
	private String lastclient; 
	private String projectname; 
	private String projectnature; 
	/**
	 * A Long, so it holds whole numbers only. An unset value is null, not 0.
	 */
	private Long projectincom; 
	private String projecttime; 
	private String marketofficer; 
	private String projectofficer; 
	private String analyzefield; 
	private String datesource; 
	private String myjob; 
	/**
	 * Only a String is kept here; the entity holds no file bytes.
	 */
	private String fileupload;//提案附件上传 
	private Date createDate;                                 
    /**
     * Mapped the same way as clientid, lazy and hidden from JSON, but joined on column
     * create_user.
     */
    @ManyToOne(fetch = FetchType.LAZY) 
    @JoinColumn(name = "create_user") 
    @JsonIgnore 
    private User createUser;                                  
    /**
     * A Long wrapper, so an unset flag reads as null rather than 0, and callers comparing it must
     * allow for null.
     */
    private Long   delFlag;		
    
    
	public CreateProject() {
		super();
	}
	
    /**
     * Hands the id to the AutoModel constructor, giving an instance that carries just its key.
     */
    public CreateProject(Long id) {
        super(id);
    }
	public Client getClientid() {
		return clientid;
	}
	public void setClientid(Client clientid) {
		this.clientid = clientid;
	}
	public String getLastclient() {
		return lastclient;
	}
	public void setLastclient(String lastclient) {
		this.lastclient = lastclient;
	}
	public String getProjectname() {
		return projectname;
	}
	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}
	public String getProjectnature() {
		return projectnature;
	}
	public void setProjectnature(String projectnature) {
		this.projectnature = projectnature;
	}
	public Long getProjectincom() {
		return projectincom;
	}
	public void setProjectincom(Long projectincom) {
		this.projectincom = projectincom;
	}
	public String getProjecttime() {
		return projecttime;
	}
	public void setProjecttime(String projecttime) {
		this.projecttime = projecttime;
	}
	public String getMarketofficer() {
		return marketofficer;
	}
	public void setMarketofficer(String marketofficer) {
		this.marketofficer = marketofficer;
	}
	public String getProjectofficer() {
		return projectofficer;
	}
	public void setProjectofficer(String projectofficer) {
		this.projectofficer = projectofficer;
	}
	public String getAnalyzefield() {
		return analyzefield;
	}
	public void setAnalyzefield(String analyzefield) {
		this.analyzefield = analyzefield;
	}
	public String getDatesource() {
		return datesource;
	}
	public void setDatesource(String datesource) {
		this.datesource = datesource;
	}
	public String getMyjob() {
		return myjob;
	}
	public void setMyjob(String myjob) {
		this.myjob = myjob;
	}
	public String getFileupload() {
		return fileupload;
	}
	public void setFileupload(String fileupload) {
		this.fileupload = fileupload;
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
    
    
}
