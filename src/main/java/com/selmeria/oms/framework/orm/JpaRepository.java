package com.selmeria.oms.framework.orm;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * 所有Repository的父接口: CRUD and paging plus search by Specification.
 */
@NoRepositoryBean
public interface JpaRepository<T, ID extends Serializable>
		extends org.springframework.data.jpa.repository.JpaRepository<T, ID>, JpaSpecificationExecutor<T> {

}
