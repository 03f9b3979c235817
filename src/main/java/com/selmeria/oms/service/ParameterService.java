/*
 * Service for Parameter entries, which form a tree through parent links. It offers lookups by
 * type, code, id or parent, paged search with caller-built filters, save, and a soft delete that
 * cascades down the tree.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.Parameter;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.repository.ParameterRepository;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class ParameterService {
	
	@Resource
	private ParameterRepository parameterRepository;
	
	public List<Parameter> findParameterListByType(String type) {
		return parameterRepository.findParameterListByType(type);
	}
	
	public Page<Parameter> searchParameter(Collection<SearchFilter> filters, Pageable pageable) {
		Specification<Parameter> specification = DynamicSpecifications.bySearchFilter(filters);
		return parameterRepository.findAll(specification, pageable);
	}
	
	public Parameter findParameterOne(Long id) {
		return parameterRepository.findOne(id);
	}
	
	public Parameter saveParameter(Parameter parameter) {
		return parameterRepository.save(parameter);
	}
	
	/**
	 * Soft-deletes the given ids, then calls itself with the ids of their children, one tree level
	 * per call. For example, deleting 5 marks 5, then its children 8 and 9, then their children,
	 * until a level has none.
	 */
	public void deleteParameter(Long[] ids) {
		Iterable<Parameter> parameters = parameterRepository.findAll(Arrays.asList(ids));
		for (Parameter parameter : parameters) {
			parameter.setDelFlag(1L);
		}
		parameterRepository.save(parameters);
		// Children are looked up after the parents are saved, using the same ids that were passed
		// in.
		List<Parameter> parameterList = parameterRepository.findByParentIds(Arrays.asList(ids));
		// recurse into child parameters only while there are any
		if(null != parameterList && !parameterList.isEmpty()) {
			// The child ids are copied into an array because the recursive call takes Long[].
			Long[] parameterIds = new Long[parameterList.size()];
			for (int i = 0; i < parameterList.size(); i++) {
				parameterIds[i] = parameterList.get(i).getId();
			}
			deleteParameter(parameterIds);
		}
	}
	
	public List<Parameter> findByParentId(Long id) {
		return parameterRepository.findByParentId(id);
	}
	
	public List<Parameter> findByParent(Parameter parameter) {
		return parameterRepository.findByParent(parameter);
	}
	
	public Parameter findByCode(String code) {
		return parameterRepository.findByCode(code);
	}

}
