/*
 * Does for work orders what the detail service does for details: a paged search that always adds a
 * del_flag = 0 filter, an id lookup, two parent checks passed straight to the repository, and
 * lookups by parent and by agent. Deletion is by flag only. It loads the given ids, sets del_flag
 * to 1 on each loaded row and saves the batch back, so a later search leaves those rows out while
 * the rows stay stored.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.Workorder;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.repository.WorkOrderRepository;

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

@Service
public class WorkOrderService {
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Resource
    private WorkOrderRepository workOrderRepository;

    /**
     * 分页查询未删除的工单
     */
    public Page<Workorder> searchWorkorder(Map<String, Object> searchParams, Pageable pageable) {
        Map<String, SearchFilter> filters = SearchFilter.parse(searchParams);
        // This overwrites any caller-supplied del_flag entry under the same key, so deleted work
        // orders cannot be paged through.
        filters.put("del_flag", new SearchFilter("del_flag", SearchFilter.Operator.EQ, 0));
        Specification<Workorder> spec = DynamicSpecifications.bySearchFilter(filters.values());
        return workOrderRepository.findAll(spec, pageable);
    }

    /**
     * 获取工单
     */
    public Workorder findWorkorderById(Long id) {
        return workOrderRepository.findOne(id);
    }

    /**判断是否有子工单
     *
     * @param id 父工单Id
     */
    public Long is_parentWorkorder(Long id) {
        return workOrderRepository.is_parentWorkorder(id);

    }

    /**判断工单是否存在子工单
     *
     * @param id 父工单Id
     */
    public Long is_parentWorkorderBydata(Long id) {
        return workOrderRepository.is_parentWorkorderBydata(id);

    }
    /**
     * Both finders return only rows with del_flag 0, like searchWorkorder.
     */
    public List<Workorder> findByParentId(Long id) {
        return workOrderRepository.findByParentId(id);
    }

    public List<Workorder> findByAgentId(Long id) {
        return workOrderRepository.findByAgentId(id);
    }

    public void deleteWorkorder(Long [] ids) {
        // Ids that match no row are dropped here, and no error is raised for them.
        Iterable<Workorder> workorders = workOrderRepository.findAll(Arrays.asList(ids));
        for(Workorder workorder : workorders){
            workorder.setDel_flag(1);
        }
        // Saving after the loop writes all the flag changes in one repository call.
        workOrderRepository.save(workorders);
    }

    public Workorder saveWorkorder(Workorder workorder) {
        return workOrderRepository.save(workorder);
    }
}
