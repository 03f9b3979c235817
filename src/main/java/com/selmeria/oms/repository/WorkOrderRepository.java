/*
 * Spring Data JPA repository for Workorder entities, keyed by Long. Every query skips rows with a
 * nonzero del_flag. The two counts return how many children a parent id has, all of them or only
 * those whose excutestate is not '未执行'. The lists return children newest first, or an agent's
 * workorders of type 2.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.Workorder;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 
 * 工单Repository
 */
@Repository
public interface WorkOrderRepository extends JpaRepository<Workorder, Long> {
	@Query("SELECT count(*) FROM Workorder w WHERE w.parentid = ?1 AND w.del_flag = 0")
	Long is_parentWorkorder(Long parentid);
	@Query("SELECT count(*) FROM Workorder w WHERE w.parentid = ?1 AND w.excutestate != '未执行' AND w.del_flag = 0")
	Long is_parentWorkorderBydata(Long parentid);
	@Query("SELECT w FROM Workorder w WHERE w.parentid = ?1 AND w.del_flag = 0 order by w.create_date desc")
	List<Workorder> findByParentId(Long parentid);
	@Query("SELECT w FROM Workorder w WHERE w.agent.id = ?1 AND w.workordertype = 2 AND w.del_flag = 0")
	List<Workorder> findByAgentId(Long agentId);
}
