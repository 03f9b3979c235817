/*
 * Parameter rows form a tree through the parent link. ParameterService deletes by setting delFlag
 * to 1 on a row and on every row below it, and the repository queries hide those rows.
 */
package com.selmeria.oms.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.selmeria.oms.framework.entity.AutoModel;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 参数: typed code/name pairs, kept as a tree through parent.
 */
@Entity
@Table(name = "parameter")
public class Parameter extends AutoModel {

	private String type;
	private String code;
	private String name;

	/**
	 * Loaded lazily and left out of JSON; null marks a root.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "parent_id")
	@JsonIgnore
	private Parameter parent;

	/**
	 * 0 for live and 1 for deleted; it is a Long, so compare it with Long.valueOf.
	 */
	private Long delFlag;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Parameter getParent() {
		return parent;
	}

	public void setParent(Parameter parent) {
		this.parent = parent;
	}

	public Long getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(Long delFlag) {
		this.delFlag = delFlag;
	}
}
