/*
 * Service for CreateProject records: paged search hiding soft-deleted rows, plus load, save and
 * soft delete by id. It also has three lookups that pass an id, or nothing, straight to
 * CreateProjectRepository.
 */
package com.selmeria.oms.service;

import com.selmeria.oms.entity.CreateProject;
import com.selmeria.oms.entity.Parameter;
import com.selmeria.oms.framework.orm.DynamicSpecifications;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.framework.orm.SearchFilter.Operator;
import com.selmeria.oms.repository.CreateProjectRepository;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class CreateProjectService {

	@Resource
	private CreateProjectRepository createProjectRepository;

	public Page<CreateProject> searchCreateProject(Map<String, Object> searchParams, Pageable pageable) {
		Map<String, SearchFilter> filters = SearchFilter.parse(searchParams);
		// Overrides any caller filter under the delFlag key, so only rows with delFlag 0 are
		// returned.
		filters.put("delFlag", new SearchFilter("delFlag", Operator.EQ, 0));
		Specification<CreateProject> spec = DynamicSpecifications.bySearchFilter(filters.values());
		return createProjectRepository.findAll(spec, pageable);
	}

	public  CreateProject findCreateProjectone(Long id) {
		return  createProjectRepository.findOne(id);
	}

	public void saveCreateProject(CreateProject createProject) {
		createProjectRepository.save(createProject);
	}

	/**
	 * Soft delete: ids without a row are skipped, and the rest get delFlag 1 and are saved in one
	 * call, so searches stop showing them.
	 */
	public void deleteCreateProject(Long[] ids) {
		Iterable<CreateProject> createProjects = createProjectRepository.findAll(Arrays.asList(ids));
		for (CreateProject createProject : createProjects) {
			createProject.setDelFlag(1L);
		}
		createProjectRepository.save(createProjects);
	}

	public List<CreateProject> findprojectname(Long id) {
		return createProjectRepository.findprojectname(id);
	}
	/**
	 * Returns Parameter entities, not CreateProject ones, from a query declared on the project
	 * repository.
	 */
	public List<Parameter> finddatasource() {
		return createProjectRepository.finddatasource();
	}
	
	public List<Long> findcreate_date(Long id){
		return  createProjectRepository.findcreate_date(id);
	}
}
