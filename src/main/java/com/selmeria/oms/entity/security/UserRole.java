/*
 * Join row linking one user to one role. A user may hold several rows, one per role, and
 * UserRoleRepository reads and deletes them by user id.
 */
package com.selmeria.oms.entity.security;

import com.selmeria.oms.framework.entity.AutoModel;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 用户角色
 */
@Entity
@Table(name = "user_role")
public class UserRole extends AutoModel {

	/**
	 * Both links load lazily; unlike Company's, they are not excluded from JSON.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_id")
	private User user;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "role_id")
	private Role role;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}
}
