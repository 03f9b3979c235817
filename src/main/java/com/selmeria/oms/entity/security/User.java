package com.selmeria.oms.entity.security;

import com.selmeria.oms.framework.entity.AutoModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 用户
 */
@Entity
@Table(name = "user")
public class User extends AutoModel {

	private String username;

	/**
	 * The role of the session, set by the caller from UserRoleRepository; not stored.
	 */
	@Transient
	private Role role;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Null until a caller sets it. CompanyService.findCompanyListByParent reads it to choose which
	 * companies to list.
	 */
	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}
}
