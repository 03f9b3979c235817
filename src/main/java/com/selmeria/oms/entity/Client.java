/*
 * Persistence mapping for a client row: a name plus a delFlag that the client service sets to 1 on
 * delete, leaving the row in the table.
 */
package com.selmeria.oms.entity;

import com.selmeria.oms.framework.entity.AutoModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 客户
 */
@Entity
@Table(name = "client")
public class Client extends AutoModel {

	private String clientrname;	//客户名称
	private Long delFlag;

	public String getClientrname() {
		return clientrname;
	}

	public void setClientrname(String clientrname) {
		this.clientrname = clientrname;
	}

	public Long getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(Long delFlag) {
		this.delFlag = delFlag;
	}
}
