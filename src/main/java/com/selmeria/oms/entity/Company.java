/*
 * JPA entity for a company row in a parent/child tree, with three responsible users and a
 * soft-delete flag. The four associations load lazily and are left out of JSON, so a serialized
 * company carries only its own columns. Callers that need the parent or a user must read it while
 * the persistence context is open. The company service looks up rows by these user links and by
 * parent.
 */
package com.selmeria.oms.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.framework.entity.AutoModel;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 公司: a top-level company has no parent; its children are the agents' customers.
 */
@Entity
@Table(name = "company")
public class Company extends AutoModel {

	private String name;
	private String telephone;
	private String email;
	private String address;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "parent_id")
	@JsonIgnore
	private Company parentCompany;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "operate_user")
	@JsonIgnore
	private User operateUser;	//运营负责人

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_user")
	@JsonIgnore
	private User dataUser;	//数据负责人

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "sale_user")
	@JsonIgnore
	private User saleUser;	//销售负责人

	/**
	 * 0 for live rows and 1 once deleteCompany has run. Lookups by name skip flagged rows, while
	 * lookup by id still returns them. Unlike Client and Parameter, this is an Integer, not a
	 * Long.
	 */
	private Integer delFlag;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Company getParentCompany() {
		return parentCompany;
	}

	public void setParentCompany(Company parentCompany) {
		this.parentCompany = parentCompany;
	}

	public User getOperateUser() {
		return operateUser;
	}

	public void setOperateUser(User operateUser) {
		this.operateUser = operateUser;
	}

	public User getDataUser() {
		return dataUser;
	}

	public void setDataUser(User dataUser) {
		this.dataUser = dataUser;
	}

	public User getSaleUser() {
		return saleUser;
	}

	public void setSaleUser(User saleUser) {
		this.saleUser = saleUser;
	}

	public Integer getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(Integer delFlag) {
		this.delFlag = delFlag;
	}
}
