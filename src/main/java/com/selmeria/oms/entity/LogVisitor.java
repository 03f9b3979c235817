/*
 * One stored page visit: the URL, its parameter string, who made it, from which IP and when.
 * LogVisitorService fills in the user and IP from ContextUtils when it saves a row.
 */
package com.selmeria.oms.entity;

import com.selmeria.oms.framework.entity.AutoModel;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 访问日志
 */
@Entity
@Table(name = "log_visitor")
public class LogVisitor extends AutoModel {

	private String url;
	private String parameter;
	/**
	 * A plain username string, not a link to User, and null when no user was set for the request.
	 */
	private String createUser;	//访问用户名
	private String createIp;
	private Date createTime;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateIp() {
		return createIp;
	}

	public void setCreateIp(String createIp) {
		this.createIp = createIp;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
