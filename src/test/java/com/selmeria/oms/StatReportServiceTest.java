/*
 * Checks the statistics report service, which returns pages of column-keyed maps for popup
 * results, callout results, client income and project income. The fixture persists two agent
 * companies and three popup work orders, all pointing at the second company, one of them with
 * delete flag 1, plus popup results on several push days. Each test flushes the entity manager
 * before querying, so pending inserts reach the database before the report runs. Callout data
 * lives in another schema and is inserted with plain SQL. Values are read back by column name, so
 * the assertions fix both the keys and the row order.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;

import com.selmeria.oms.entity.Client;
import com.selmeria.oms.entity.Company;
import com.selmeria.oms.entity.CreateProject;
import com.selmeria.oms.entity.PopupResult;
import com.selmeria.oms.entity.Workorder;
import com.selmeria.oms.service.StatReportService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class StatReportServiceTest extends ContextTest {

	@Autowired
	private StatReportService statReportService;

	/**
	 * This is the current calendar year. client() dates projects relative to it, and the income
	 * reports are queried with it.
	 */
	private final int year = Calendar.getInstance().get(Calendar.YEAR);
	private Company a1, a2;
	private Workorder w1, w2, w3;

	private Company company(String name) {
		Company company = new Company();
		company.setName(name);
		return persist(company);
	}

	/**
	 * Every order gets company a2, push type 1, price 2.00 and test flag N. Only name, agent,
	 * type, date and delete flag vary. The tests use type 2 for popup orders and type 1 for
	 * callout orders.
	 */
	private Workorder workorder(String name, Company agent, int type, String date, int delFlag) {
		Workorder workorder = new Workorder();
		workorder.setWorkordername(name);
		workorder.setAgent(agent);
		workorder.setCompany(a2);
		workorder.setWorkordertype(type);
		workorder.setPushtype(1);
		workorder.setPrice(new BigDecimal("2.00"));
		workorder.setIstest("N");
		workorder.setCreate_date(java.sql.Timestamp.valueOf(date + " 09:30:00"));
		workorder.setDel_flag(delFlag);
		return persist(workorder);
	}

	/**
	 * Each result stores 10 valid hits and an income of 20.00 at noon on the given day, and the
	 * popup report rows are expected to show these values.
	 */
	private void popup(Workorder workorder, String pushdate) {
		PopupResult result = new PopupResult();
		result.setPopupWorkorder(workorder);
		result.setPushdate(java.sql.Timestamp.valueOf(pushdate + " 12:00:00"));
		result.setValidhits(10);
		result.setIncome(new BigDecimal("20.00"));
		persist(result);
	}

	/**
	 * The varargs are read in triples of income, month and years ago. For example, 100, 5, 1 gives
	 * a project with income 100 dated the 15th of May last year. The month is prefixed with 0, so
	 * only single-digit months form a valid date, and the length must be a multiple of three.
	 */
	private Client client(String name, long delFlag, int... incomeMonthYearsAgo) {
		Client client = new Client();
		client.setClientrname(name);
		client.setDelFlag(delFlag);
		persist(client);
		for (int i = 0; i < incomeMonthYearsAgo.length; i += 3) {
			CreateProject project = new CreateProject();
			project.setClientid(client);
			project.setProjectname(name + "项目" + i);
			project.setProjectincom((long) incomeMonthYearsAgo[i]);
			project.setCreateDate(java.sql.Date.valueOf((year - incomeMonthYearsAgo[i + 2]) + "-0" + incomeMonthYearsAgo[i + 1] + "-15"));
			project.setDelFlag(0L);
			persist(project);
		}
		return client;
	}

	/**
	 * Collects one column from every row of the page, in row order, as a list that can be compared
	 * with expected values.
	 */
	private Object column(Page<Map<String, Object>> page, String column) {
		Object[] values = new Object[page.getContent().size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = page.getContent().get(i).get(column);
		}
		return Arrays.asList(values);
	}

	@Before
	public void rows() {
		a1 = company("报表代理甲");
		a2 = company("报表代理乙");
		// w3 carries delete flag 1, and none of the assertions below expect its popup result.
		w1 = workorder("报表弹窗甲", a1, 2, "2026-03-01", 0);
		w2 = workorder("报表弹窗乙", a2, 2, "2026-03-01", 0);
		w3 = workorder("报表弹窗删", a1, 2, "2026-03-01", 1);
		// w1 gets three push days, and two of them fall inside the first query's range.
		for (String day : Arrays.asList("2026-03-01", "2026-03-02", "2026-03-05")) {
			popup(w1, day);
		}
		popup(w2, "2026-03-01");
		popup(w3, "2026-03-01");
	}

	@Test
	public void popupResultsPerWorkOrderAndDay() {
		em.flush();
		// The query filters by agent a1 and push days 1 to 2 March. That keeps w1's first two
		// results and drops its 5 March result and the deleted w3, giving two rows.
		Page<Map<String, Object>> page = statReportService.statPopupResult(map("startDate", "2026-03-01", "endDate", "2026-03-02", "agentId", a1.getId().toString()), new PageRequest(0, 10));
		assertEquals(2, page.getTotalElements());
		assertEquals(Arrays.asList("2026-03-01", "2026-03-02"), column(page, "pushdate"));
		Map<String, Object> row = page.getContent().get(0);
		// The stored push type 1 is expected back as a text label. Hits, price and income pass
		// through unchanged.
		assertEquals(Arrays.<Object>asList("报表代理甲", "报表弹窗甲", "用户群精准推送", 10, new BigDecimal("2.00"), new BigDecimal("20.00")),
				Arrays.asList(row.get("name"), row.get("workordername"), row.get("pushtype"), row.get("validhits"), row.get("price"), row.get("income")));

		List<Company> agents = Arrays.asList(a1, a2);
		// With both agents and no dates there are four rows: w1's three and w2's one. Page 1 of
		// size 3 holds only the fourth, which the assertion fixes as w2's row.
		page = statReportService.statPopupResult(map("agentList", agents), new PageRequest(1, 3));
		assertEquals(4, page.getTotalElements());
		assertEquals(Arrays.asList("报表弹窗乙"), column(page, "workordername"));
		// Adding workorderId narrows the same agent list to w1's three push days.
		page = statReportService.statPopupResult(map("agentList", agents, "workorderId", w1.getId()), new PageRequest(0, 10));
		assertEquals(3, page.getTotalElements());
		assertEquals(Arrays.asList("2026-03-01", "2026-03-02", "2026-03-05"), column(page, "pushdate"));
	}

	@Test
	public void calloutResultsPerWorkOrder() {
		// Inventory names below repeat work-order names. The deleted third order shares its name
		// with the first, and inventory 9003 shares the popup order's name, yet only two report
		// rows are expected.
		workorder("报表外呼甲", a1, 1, "2026-04-01", 0);
		workorder("报表外呼乙", a2, 1, "2026-04-02", 0);
		workorder("报表外呼甲", a2, 1, "2026-04-01", 1);
		em.flush();
		jdbcTemplate.update("INSERT INTO callout.inventory(id, inventory_name, del_flag) VALUES (9001, '报表外呼甲', 0), (9002, '报表外呼乙', 0), (9003, '报表弹窗甲', 0)");
		// The detail rows give the entry counts: four for 9001 and two for 9002.
		jdbcTemplate.update("INSERT INTO callout.inventory_detail(inventory_id) VALUES (9001), (9001), (9001), (9001), (9002), (9002), (9003)");
		jdbcTemplate.update("INSERT INTO callout.call_state(id, is_connect, name) VALUES (9101, 1, '有意向'), (9102, 1, '已接通'), (9103, 0, '未接通')");
		// For 9001, four calls reach three distinct phones, and two of those phones have a
		// connected state. That gives call count 3, connect count 2, a connect rate of 2/3 =
		// 66.67% and a hope rate of 1/3 = 33.33%. For 9002, one connected call gives 100.00% and
		// 0.00%.
		jdbcTemplate.update("INSERT INTO callout.call_record(inventory_id, real_phone, admin_call_state) VALUES (9001, '13900000001', 9103), "
				+ "(9001, '13900000001', 9101), (9001, '13900000002', 9102), (9001, '13900000003', 9103), (9002, '13900000002', 9102)");

		Page<Map<String, Object>> page = statReportService.statCalloutResult(map("agentList", Arrays.asList(a1, a2)), new PageRequest(0, 10));
		assertEquals(2, page.getTotalElements());
		assertEquals(2, page.getContent().size());
		// Row order is not asserted here, so the first callout order's row is picked by its name.
		Map<String, Object> first = page.getContent().get(0).get("workordername").equals("报表外呼甲") ? page.getContent().get(0) : page.getContent().get(1);
		// The agent name comes from each order's agent, while the company name is a2 for every
		// order because workorder() sets it.
		assertEquals(Arrays.<Object>asList("报表代理甲", "报表代理乙", "2026-04-01", 4L, 3L, "66.67%", "33.33%"), Arrays.asList(first.get("agentname"),
				first.get("companyname"), first.get("create_date"), first.get("entrynum"), first.get("callnum"), first.get("conrate"), first.get("hoperate")));
		Map<String, Object> second = page.getContent().get(first == page.getContent().get(0) ? 1 : 0);
		// the phone connected in both inventories counts for each of them
		assertEquals(Arrays.asList(2, 1), Arrays.asList(((Number) first.get("connectnum")).intValue(), ((Number) second.get("connectnum")).intValue()));

		// Filtering by agent a2 and the single day 2 April keeps only the second callout order and
		// its 9002 rates.
		page = statReportService.statCalloutResult(map("agentId", a2.getId(), "startDate", "2026-04-02", "endDate", "2026-04-02"), new PageRequest(0, 10));
		assertEquals(1, page.getTotalElements());
		assertEquals(Arrays.asList("100.00%"), column(page, "conrate"));
		assertEquals(Arrays.asList("0.00%"), column(page, "hoperate"));
	}

	@Test
	public void incomeByClient() {
		// k1 has income 100 in May last year and 50 in May this year. The second client has 300 in
		// June, the third has no projects and the fourth is deleted.
		Client k1 = client("收入客户甲", 0, 100, 5, 1, 50, 5, 0);
		client("收入客户乙", 0, 300, 6, 0);
		client("收入客户丙", 0);
		client("收入客户删", 1, 999, 5, 0);
		em.flush();
		// For this year, the deleted client is left out and rows are expected in descending
		// income. The client without projects reports 0 rather than being dropped.
		Page<Map<String, Object>> page = statReportService.statClientResult(map("year", year), new PageRequest(0, 10));
		assertEquals(3, page.getTotalElements());
		assertEquals(Arrays.asList("收入客户乙", "收入客户甲", "收入客户丙"), column(page, "clientrname"));
		assertEquals(Arrays.asList(new BigDecimal(300), new BigDecimal(50), new BigDecimal(0)), column(page, "incom"));
		// With month 05, k1 keeps 50 and the other rows fall to 0.
		page = statReportService.statClientResult(map("year", year, "month", "05"), new PageRequest(0, 10));
		assertEquals(new BigDecimal(50), page.getContent().get(0).get("incom"));
		assertEquals(new BigDecimal(0), page.getContent().get(2).get("incom"));
		// With no year, the clientId filter sums all of k1's projects: 100 + 50 = 150.
		page = statReportService.statClientResult(map("clientId", k1.getId()), new PageRequest(0, 10));
		assertEquals(1, page.getTotalElements());
		assertEquals(Arrays.asList(new BigDecimal(150)), column(page, "incom"));
	}

	@Test
	public void projectIncomeListAndTotal() {
		client("变现客户甲", 0, 100, 5, 1, 50, 5, 0);
		client("变现客户乙", 0, 300, 6, 0);
		client("变现客户删", 1, 999, 5, 0);
		em.flush();
		// With no filter, the expected two rows and the total of 350 leave out both the deleted
		// client's 999 and last year's 100.
		Page<Map<String, Object>> page = statReportService.statProjectResult(map(), new PageRequest(0, 10));
		assertEquals(2, page.getTotalElements());
		assertEquals(Arrays.asList(50L, 300L), column(page, "projectincom"));
		assertEquals(Long.valueOf(350), statReportService.findsumprojectincom(map()));
		// Asking for last year returns only k1's May project, dated the 15th as client() builds
		// it, with a total of 100.
		page = statReportService.statProjectResult(map("year", year - 1), new PageRequest(0, 10));
		assertEquals(Arrays.asList("变现客户甲"), column(page, "clientrname"));
		assertEquals(Arrays.asList((year - 1) + "-05-15"), column(page, "create_date"));
		assertEquals(Long.valueOf(100), statReportService.findsumprojectincom(map("year", year - 1)));
		// Month 06 on its own selects only the second client's 300.
		page = statReportService.statProjectResult(map("month", "06"), new PageRequest(0, 10));
		assertEquals(Arrays.asList(300L), column(page, "projectincom"));
		assertEquals(1, page.getTotalElements());
		assertEquals(Long.valueOf(300), statReportService.findsumprojectincom(map("month", "06")));
		// A year with no projects gives a total of 0 rather than null.
		assertEquals(Long.valueOf(0), statReportService.findsumprojectincom(map("year", 1999)));
	}
}
