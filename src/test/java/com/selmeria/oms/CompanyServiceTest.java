/*
 * Exercises CompanyService against a fixed tree: four top-level agents, one of them soft-deleted,
 * and four customers under them with different operate, data and sale users. Helpers map results
 * to ids so lists can be compared in order, and ours() drops rows the database already held.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selmeria.oms.entity.Company;
import com.selmeria.oms.entity.security.Role;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.service.CompanyService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class CompanyServiceTest extends ContextTest {

	@Autowired
	private CompanyService companyService;

	private User op, da, sa;
	private Company beijing, anhui, shanghai, gone, c1, c2, c3, c4;

	/**
	 * Saves through the service with a fixed telephone and delFlag 0, so the row is live unless it
	 * is deleted later.
	 */
	private Company company(String name, Company parent, User operate, User data, User sale) {
		Company company = new Company();
		company.setName(name);
		company.setTelephone("010-1");
		company.setParentCompany(parent);
		company.setOperateUser(operate);
		company.setDataUser(data);
		company.setSaleUser(sale);
		company.setDelFlag(0);
		return companyService.saveCompany(company);
	}

	@Before
	public void rows() {
		op = user("运营");
		da = user("数据");
		sa = user("销售");
		beijing = company("北京代理", null, null, null, sa);
		anhui = company("安徽代理", null, null, null, null);
		shanghai = company("上海代理", null, null, null, null);
		gone = company("已删代理", null, null, null, null);
		c1 = company("甲客户", beijing, op, da, sa);
		c2 = company("乙客户", anhui, op, null, null);
		c3 = company("丙客户", shanghai, null, da, null);
		c4 = company("丁客户", beijing, null, null, null);
		// gone is flagged as deleted. The flush writes the inserts and the delete before any test
		// query runs.
		companyService.deleteCompany(new Long[] { gone.getId() });
		em.flush();
	}

	private List<Long> ids(List<Company> companies) {
		List<Long> ids = new ArrayList<Long>();
		for (Company company : companies) {
			ids.add(company.getId());
		}
		return ids;
	}

	/** the ids of ours among the companies, in their order */
	private List<Long> ours(List<Company> companies) {
		List<Long> ids = ids(companies);
		ids.retainAll(Arrays.asList(beijing.getId(), anhui.getId(), shanghai.getId(), gone.getId(), c1.getId(), c2.getId(), c3.getId(), c4.getId()));
		return ids;
	}

	/**
	 * User.role is transient, so a bare Role carrying only the id is set on the user for each
	 * call.
	 */
	private List<Company> byRole(long roleId, User user) {
		Role role = new Role();
		role.setId(roleId);
		user.setRole(role);
		return companyService.findCompanyListByParent(user);
	}

	@Test
	public void manageCompanies() {
		assertEquals("北京代理", companyService.findCompanyOne(beijing.getId()).getName());
		assertEquals(anhui.getId(), companyService.findCompanyByName("安徽代理").getId());
		// The deleted agent is not found by name, yet findCompanyOne and findById below still
		// return it.
		assertNull(companyService.findCompanyByName("已删代理"));
		assertEquals(Integer.valueOf(1), companyService.findCompanyOne(gone.getId()).getDelFlag());
		assertEquals(2, companyService.findById(Arrays.asList(gone.getId(), c1.getId())).size());
		// gone matches 代理 but is not returned.
		assertEquals(Arrays.asList(beijing.getId(), anhui.getId(), shanghai.getId()),
				ours(companyService.searchCompany(map("LIKE_name", "代理"), new PageRequest(0, 50)).getContent()));
	}

	@Test
	public void pickListsInGbkOrderAndByRole() {
		// GBK orders these names by pinyin: 安, 北, 丙, 丁, 甲, 上, 乙. gone is left out because it is
		// deleted.
		assertEquals(Arrays.asList(anhui.getId(), beijing.getId(), c3.getId(), c4.getId(), c1.getId(), shanghai.getId(), c2.getId()),
				ours(companyService.findCompany()));
		// Role 2 for op gives the parents of op's customers c1 and c2. Role 3 for da gives the
		// parents of c1 and c3. Role 1 gives every live top-level agent.
		assertEquals(Arrays.asList(anhui.getId(), beijing.getId()), ids(byRole(2, op)));
		assertEquals(Arrays.asList(beijing.getId(), shanghai.getId()), ids(byRole(3, da)));
		assertEquals(Arrays.asList(anhui.getId(), beijing.getId(), shanghai.getId()), ours(byRole(1, op)));
		assertEquals(Arrays.asList(c1.getId(), c4.getId()), ids(companyService.findCompanyListByParentId(beijing.getId())));
	}

	@Test
	public void companiesByResponsibleUser() {
		assertEquals(Arrays.asList(c1.getId(), c2.getId()), ids(companyService.findCompanyByOperateUser(op.getId())));
		// The two-argument form also filters by parent: of op's customers, only c2 sits under
		// anhui.
		assertEquals(Arrays.asList(c2.getId()), ids(companyService.findCompanyByOperateUser(anhui.getId(), op.getId())));
		assertEquals(Arrays.asList(c1.getId(), c3.getId()), ids(companyService.findCompanyByDataUser(da.getId())));
		assertEquals(Arrays.asList(c3.getId()), ids(companyService.findCompanyByDataUser(shanghai.getId(), da.getId())));
		// c1 also names sa as its sale user but is not expected; only the top-level 北京代理 is.
		assertEquals(Collections.singletonList(beijing.getId()), ids(companyService.findCompanyBySaleUser(sa.getId())));
	}

	@Test
	public void exportPagedRowsOfOneParent() {
		Map<String, Object> pars = map("parentCompanyId", String.valueOf(beijing.getId()));
		List<Map<String, Object>> rows = companyService.exportCompany(pars, new PageRequest(0, 1));
		// Values are compared in the row map's own order, so the export must keep a fixed column
		// order. A page size of 1 returns just c1.
		assertEquals(Arrays.<Object>asList(c1.getId(), "甲客户", "北京代理", "010-1", "", "", "运营"), new ArrayList<Object>(rows.get(0).values()));
		assertEquals(1, rows.size());
		// The second page holds c4, so beijing's customers come back in the order they were saved.
		assertEquals("丁客户", companyService.exportCompany(pars, new PageRequest(1, 1)).get(0).get("name"));
	}
}
