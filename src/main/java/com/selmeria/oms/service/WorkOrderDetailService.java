/*
 * Wraps the work order detail repository with a paged search built from request parameters,
 * lookups by id, by work order and by work order plus source type, a save, and a delete that only
 * flags rows. The paged search adds a del_flag = 0 filter to whatever the caller passed. Deletion
 * loads the rows by id, sets del_flag to 1 on each and saves them back, so the rows stay in the
 * table.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.Workorder_detail;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.repository.WorkOrderDetailRepository;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Work order detail service; deletion is by flag only, and every finder but
 * findWorkorderdetailById filters on that flag.
 */
@Service
public class WorkOrderDetailService {
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Resource
    private WorkOrderDetailRepository workOrderDetailRepository;

    /**
     * 分页查询未删除的工单明细
     */
    public Page<Workorder_detail> searchWorkorderdetail(Map<String, Object> searchParams, Pageable pageable) {
        Map<String, SearchFilter> filters = SearchFilter.parse(searchParams);
        // Stored under the key del_flag, this overwrites any entry already parsed under that key,
        // so the search never includes flagged rows.
        filters.put("del_flag", new SearchFilter("del_flag", SearchFilter.Operator.EQ, 0));
        // With empty search parameters, only the del_flag filter is left in the collection.
        Specification<Workorder_detail> spec = DynamicSpecifications.bySearchFilter(filters.values());
        return workOrderDetailRepository.findAll(spec,pageable);
    }


    /**
     * 获取工单明细
     */
    public Workorder_detail findWorkorderdetailById(Long id) {
        return workOrderDetailRepository.findOne(id);
    }

    public List<Workorder_detail> findByWorkOrderId(Long workorderId) {
        return workOrderDetailRepository.findByWorkOrderId(workorderId);
    }

    public List<Workorder_detail> findByWorkOrderIdAndSourceId(Long workorderId,Integer sourcetypeId) {
        return workOrderDetailRepository.findByWorkOrderIdAndSourceId(workorderId,sourcetypeId);
    }


    public Workorder_detail saveWorkorderDetail(Workorder_detail workorder_detail) {

        return workOrderDetailRepository.save(workorder_detail);
    }

    public void deleteWorkorderdetail(Long [] ids) {
        // Ids with no matching row are simply absent from the result, so the loop skips them.
        Iterable<Workorder_detail> workorder_detailIterable = workOrderDetailRepository.findAll(Arrays.asList(ids));
        for(Workorder_detail workorder_detail : workorder_detailIterable){
            workorder_detail.setDel_flag(1);
        }
        // One batch save after the loop writes every flag change at once.
        workOrderDetailRepository.save(workorder_detailIterable);
    }

}
