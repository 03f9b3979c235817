/*
 * Spring repository for Company entities whose JPQL queries separate top-level companies, which
 * have no parent, from child companies under a parent. Most queries keep only rows with delFlag 0,
 * but findById over an ID collection applies no such filter.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.Company;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface CompanyRepository extends JpaRepository<Company, Long> {

	/**
	 * 查询未删除的公司
	 * 
	 */
	@Query("SELECT o FROM Company o WHERE o.delFlag = 0")
	List<Company> findAll();
	

	/**
	 * 根据ID集合查找公司
	 * 
	 */
	@Query("SELECT a FROM Company a WHERE a.id IN (?1)")
	List<Company> findById(Collection<Long> companyIds);

	/**
	 * 查询未删除的registerCompany
	 * 
	 */
	@Query("SELECT a FROM Company a WHERE a.parentCompany.id IS NULL AND a.delFlag = 0")
	List<Company> findCompanyListByParent();

	/**
	 * Walks only one level: for ID 5 it returns company 5 plus companies whose parent is 5, but
	 * not their children.
	 */
	@Query("SELECT a FROM Company a WHERE a.delFlag = 0 AND (a.id = ?1 OR a.parentCompany.id = ?1)")
	List<Company> findRecursion(Long companyId);

	/**
	 * Single-result query: no match gives null, and more than one non-deleted company with that
	 * name makes Spring Data throw.
	 */
	@Query("SELECT o FROM Company o WHERE o.delFlag = 0 AND o.name = ?1")
	Company findCompanyByName(String registerName);

	@Query("SELECT o FROM Company o WHERE o.delFlag = 0 AND o.parentCompany.id = ?1")
	List<Company> findCompanyListByParentId(Long rootCompanyId);

	/**
	 * Restricted to child companies, since rows with a null parent are excluded.
	 */
	@Query("SELECT o FROM Company o WHERE o.delFlag = 0 AND o.parentCompany.id is not null and o.operateUser.id = ?1")
	List<Company> findCompanyByOperateUser(Long operateUserId);
	
	/**
	 * Narrower overload of the above, limited to the direct children of companyId.
	 */
	@Query("SELECT o FROM Company o WHERE o.delFlag = 0 AND o.parentCompany.id = ?1 and o.operateUser.id = ?2")
	List<Company> findCompanyByOperateUser(Long companyId, Long operateUserId);

	@Query("SELECT o FROM Company o WHERE o.delFlag = 0 AND o.parentCompany.id is not null and o.dataUser.id = ?1")
	List<Company> findCompanyByDataUser(Long dataUserId);
	
	@Query("SELECT o FROM Company o WHERE o.delFlag = 0 AND o.parentCompany.id = ?1 and o.dataUser.id = ?2")
	List<Company> findCompanyByDataUser(Long companyId, Long dataUserId);

	/**
	 * Unlike the operate and data user queries, this one matches only top-level companies, those
	 * without a parent.
	 */
	@Query("SELECT o FROM Company o WHERE o.delFlag = 0 AND o.parentCompany.id IS NULL and o.saleUser.id = ?1")
	List<Company> findCompanyBySaleUser(Long saleUserId);

}
