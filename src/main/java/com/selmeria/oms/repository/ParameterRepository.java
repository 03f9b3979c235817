/*
 * Spring Data queries over parameter rows by type, code and parent.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.Parameter;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 参数Repository; every query here returns only rows whose delFlag is 0.
 */
@Repository
public interface ParameterRepository extends JpaRepository<Parameter, Long> {

	@Query("SELECT o FROM Parameter o WHERE o.type = ?1 AND o.delFlag = 0")
	List<Parameter> findParameterListByType(String type);

	/**
	 * Children of several parents in one query, one level deep; grandchildren are not included.
	 */
	@Query("SELECT o FROM Parameter o WHERE o.parent.id IN (?1) AND o.delFlag = 0")
	List<Parameter> findByParentIds(Collection<Long> parentIds);

	@Query("SELECT o FROM Parameter o WHERE o.parent.id = ?1 AND o.delFlag = 0")
	List<Parameter> findByParentId(Long parentId);

	/**
	 * Same result as findByParentId, but it compares the parent entity, so the caller passes a
	 * Parameter rather than its id.
	 */
	@Query("SELECT o FROM Parameter o WHERE o.parent = ?1 AND o.delFlag = 0")
	List<Parameter> findByParent(Parameter parent);

	/**
	 * Returns null when no live row has the code; more than one live match makes Spring Data
	 * throw.
	 */
	@Query("SELECT o FROM Parameter o WHERE o.code = ?1 AND o.delFlag = 0")
	Parameter findByCode(String code);
}
