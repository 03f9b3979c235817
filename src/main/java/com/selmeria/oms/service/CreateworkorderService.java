/*
 * Service for Createworkorder records: paged dynamic search limited to rows not soft-deleted, load
 * by id, save, and soft delete, all through CreateworkorderRepository.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.Createworkorder;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.framework.orm.SearchFilter.Operator;
import com.selmeria.oms.repository.CreateworkorderRepository;

import java.util.Arrays;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class CreateworkorderService {

	@Resource
	private CreateworkorderRepository createworkorderRepository;

	public Page<Createworkorder> searchCreateworkorder(Map<String, Object> searchParams, Pageable pageable) {
		Map<String, SearchFilter> filters = SearchFilter.parse(searchParams);
		// Put after parsing, so it replaces any caller filter keyed delFlag and the search only
		// sees rows with delFlag 0.
		filters.put("delFlag", new SearchFilter("delFlag", Operator.EQ, 0));
		Specification<Createworkorder> spec = DynamicSpecifications.bySearchFilter(filters.values());
		return createworkorderRepository.findAll(spec, pageable);
	}

	public  Createworkorder findCreateworkorderone(Long id) {
		return  createworkorderRepository.findOne(id);
	}

	public void saveCreateworkorder(Createworkorder createworkorder) {
		createworkorderRepository.save(createworkorder);
	}

	/**
	 * Marks each found work order with delFlag 1 instead of removing it and saves them together;
	 * unknown ids are dropped by findAll.
	 */
	public void deleteCreateworkorder(Long[] ids) {
		Iterable<Createworkorder> createworkorders = createworkorderRepository.findAll(Arrays.asList(ids));
		for (Createworkorder createworkorder : createworkorders) {
			createworkorder.setDelFlag(1L);
		}
		createworkorderRepository.save(createworkorders);
	}
}
