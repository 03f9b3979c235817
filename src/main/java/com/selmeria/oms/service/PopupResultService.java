/*
 * Service for PopupResult records: paged search, lookup of one result by work order id and push
 * date, and save, all through PopupResultRepository.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.PopupResult;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.repository.PopupResultRepository;

import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class PopupResultService {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	@Resource
	private PopupResultRepository popupResultRepository;
	
	/**
	 * Unlike the other entity searches, only the caller's parsed filters apply; no delFlag
	 * condition is added.
	 */
	public Page<PopupResult> searchWorkorder(Map<String, Object> searchParams, Pageable pageable) {
		Map<String, SearchFilter> filters = SearchFilter.parse(searchParams);
		Specification<PopupResult> spec = DynamicSpecifications.bySearchFilter(filters.values());
		return popupResultRepository.findAll(spec, pageable);
	}
	
	/**
	 * Matching on work order id and push date, and the result when nothing matches, are decided by
	 * the repository query.
	 */
	public PopupResult findPopupResult(Long workorderId,Date pushdate) {
		return popupResultRepository.findPopupResult(workorderId, pushdate);
	}
	
	public PopupResult savePopupResult(PopupResult popupResult) {
		return popupResultRepository.save(popupResult);
	}
}
