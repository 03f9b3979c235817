/*
 * Spring Data JPA repository for Workorder_detail entities keyed by Long. Both JPQL queries return
 * the live details (del_flag = 0) of one workorder, and one also matches source_type_id.
 */
package com.selmeria.oms.repository;

import com.selmeria.oms.entity.Workorder_detail;
import com.selmeria.oms.framework.orm.JpaRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 
 * 工单明细Repository
 */
@Repository
public interface WorkOrderDetailRepository extends JpaRepository<Workorder_detail, Long> {
	
	@Query("SELECT o FROM Workorder_detail o WHERE o.workorder.id = ?1 AND o.source_type_id = ?2 AND o.del_flag = 0")
	List<Workorder_detail> findByWorkOrderIdAndSourceId(Long workOrderId, Integer sourceId);
	@Query("SELECT o FROM Workorder_detail o WHERE o.workorder.id = ?1 AND o.del_flag = 0")
	List<Workorder_detail> findByWorkOrderId(Long workOrderId);
}
