package com.selmeria.oms.entity.security;

import com.selmeria.oms.framework.entity.AutoModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 角色
 */
@Entity
@Table(name = "role")
public class Role extends AutoModel {

}
