package com.selmeria.oms.entity;

import com.selmeria.oms.framework.entity.AutoModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 登录日志
 */
@Entity
@Table(name = "log_login")
public class LogLogin extends AutoModel {

}
