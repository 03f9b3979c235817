/*
 * Spring repository for CreateProject entities that lists a client's projects and the years its
 * projects were created, and also reads Parameter rows of type 'dateform'. Every query keeps only
 * rows with delFlag 0.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.CreateProject;
import com.selmeria.oms.entity.Parameter;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * findcreate_date uses the MySQL DATE_FORMAT function to reduce each createDate to its four-digit
 * year as a Long. DISTINCT leaves one entry per year, with no ORDER BY.
 */
@Repository
public interface CreateProjectRepository extends JpaRepository<CreateProject, Long> {
	
	//根据clientid查询project
		@Query("SELECT o FROM CreateProject o WHERE o.clientid.id=?1 and o.delFlag=0")
		List<CreateProject> findprojectname(Long clientid_id);

		//时间下拉框
		@Query("SELECT o FROM Parameter o WHERE o.type='dateform' and o.delFlag=0")
		public List<Parameter> finddatasource();
		
		//根据client的Id查询CreateProject的创建年份
		@Query("SELECT DISTINCT cast(DATE_FORMAT(o.createDate,'%Y') as long)  FROM CreateProject o WHERE o.clientid.id=?1 and o.delFlag=0")
		public List<Long> findcreate_date(Long id);
}
