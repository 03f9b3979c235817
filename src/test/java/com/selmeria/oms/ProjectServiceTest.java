/*
 * Tests the project, parameter and project work-order services against a fixed set of rows. Before
 * each test two clients are created. Client a gets projects dated 2025 and 2026, and client b gets
 * one 2026 project, each saved through the service with delete flag 0. The tests compare the
 * returned entities with equality, so every expected list also fixes the order in which rows come
 * back.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;

import com.selmeria.oms.entity.Client;
import com.selmeria.oms.entity.CreateProject;
import com.selmeria.oms.entity.Createworkorder;
import com.selmeria.oms.entity.Parameter;
import com.selmeria.oms.service.CreateProjectService;
import com.selmeria.oms.service.CreateworkorderService;
import com.selmeria.oms.service.ParameterService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class ProjectServiceTest extends ContextTest {

	@Autowired
	private CreateProjectService createProjectService;
	@Autowired
	private CreateworkorderService createworkorderService;
	@Autowired
	private ParameterService parameterService;

	private Client a, b;
	private CreateProject p1, p2, p3;

	/**
	 * Dates each project on the first of March of the given year, so that findcreate_date has
	 * distinct years to return. The object passed in is the one returned, and its id is read after
	 * saving.
	 */
	private CreateProject project(Client client, String name, int year) {
		CreateProject project = new CreateProject();
		project.setClientid(client);
		project.setProjectname(name);
		project.setCreateDate(java.sql.Date.valueOf(year + "-03-01"));
		project.setDelFlag(0L);
		createProjectService.saveCreateProject(project);
		return project;
	}

	/**
	 * Unlike project(), this returns what saveParameter gives back, so later equality checks use
	 * the saved instance.
	 */
	private Parameter parameter(String type, String code) {
		Parameter parameter = new Parameter();
		parameter.setType(type);
		parameter.setCode(code);
		parameter.setDelFlag(0L);
		return parameterService.saveParameter(parameter);
	}

	@Before
	public void rows() {
		a = client("项目客户甲");
		b = client("项目客户乙");
		p1 = project(a, "画像一", 2025);
		p2 = project(a, "画像二", 2026);
		p3 = project(b, "画像三", 2026);
	}

	@Test
	public void manageProjects() {
		assertEquals("画像二", createProjectService.findCreateProjectone(p2.getId()).getProjectname());
		// Deleting p1 only flags it. The search below leaves it out, yet findCreateProjectone
		// still returns it with delFlag 1.
		createProjectService.deleteCreateProject(new Long[] { p1.getId() });
		// All three names share the LIKE_ prefix, but only the two undeleted projects are
		// expected, in save order.
		List<CreateProject> found = createProjectService.searchCreateProject(map("LIKE_projectname", "画像"), new PageRequest(0, 10)).getContent();
		assertEquals(Arrays.asList(p2, p3), found);
		assertEquals(Long.valueOf(1), createProjectService.findCreateProjectone(p1.getId()).getDelFlag());
	}

	@Test
	public void projectLookUps() {
		// Only the two dateform parameters are expected from finddatasource, in save order. The
		// parameter of type other must be left out.
		Parameter day = parameter("dateform", "day"), month = parameter("dateform", "month");
		parameter("other", "x");
		project(a, "画像四", 2026);
		// Client a now has three projects (p1, p2 and this one), while b keeps only p3.
		assertEquals(3, createProjectService.findprojectname(a.getId()).size());
		assertEquals(Collections.singletonList(p3), createProjectService.findprojectname(b.getId()));
		assertEquals(Arrays.asList(day, month), createProjectService.finddatasource());
		// Client a's three projects span two years. Comparing as sets ignores order and any
		// repeated year.
		assertEquals(new HashSet<Long>(Arrays.asList(2025L, 2026L)), new HashSet<Long>(createProjectService.findcreate_date(a.getId())));
	}

	@Test
	public void manageProjectWorkOrders() {
		// All three orders belong to p1. Deleting the middle one checks that the search skips it
		// and keeps the outer two in order.
		Createworkorder[] orders = new Createworkorder[3];
		for (int i = 0; i < orders.length; i++) {
			orders[i] = new Createworkorder();
			orders[i].setClientid(a);
			orders[i].setProjectid(p1);
			orders[i].setWorkordername("项目工单" + i);
			orders[i].setDelFlag(0L);
			createworkorderService.saveCreateworkorder(orders[i]);
		}
		createworkorderService.deleteCreateworkorder(new Long[] { orders[1].getId() });
		assertEquals("项目工单2", createworkorderService.findCreateworkorderone(orders[2].getId()).getWorkordername());
		assertEquals(Arrays.asList(orders[0], orders[2]),
				createworkorderService.searchCreateworkorder(map("EQ_projectid.id", p1.getId()), new PageRequest(0, 10)).getContent());
	}
}
