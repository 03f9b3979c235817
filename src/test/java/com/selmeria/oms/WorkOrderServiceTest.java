/*
 * Tests the work-order service, the work-order detail service and popup result lookup. Before each
 * test an agent company and five orders are saved: a parent, three children referencing its id
 * with dates one day apart, and a separate popup order. The third child is then deleted through
 * the service. The tests check that deletion only flags rows and that counts, lists and searches
 * leave flagged rows out. The expected lists also fix the order in which rows come back.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selmeria.oms.entity.Company;
import com.selmeria.oms.entity.PopupResult;
import com.selmeria.oms.entity.Workorder;
import com.selmeria.oms.entity.Workorder_detail;
import com.selmeria.oms.service.PopupResultService;
import com.selmeria.oms.service.WorkOrderDetailService;
import com.selmeria.oms.service.WorkOrderService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class WorkOrderServiceTest extends ContextTest {

	@Autowired
	private WorkOrderService workOrderService;
	@Autowired
	private WorkOrderDetailService workOrderDetailService;
	@Autowired
	private PopupResultService popupResultService;

	private Company agent;
	private Workorder parent, older, newer, waiting, popup;

	/**
	 * Returns the instance that saveWorkorder gives back. A null parentid makes a top-level order.
	 */
	private Workorder workorder(String name, Long parentid, int type, String state, String date) {
		Workorder workorder = new Workorder();
		workorder.setWorkordername(name);
		workorder.setAgent(agent);
		workorder.setParentid(parentid);
		workorder.setWorkordertype(type);
		workorder.setExcutestate(state);
		workorder.setCreate_date(java.sql.Timestamp.valueOf(date + " 10:00:00"));
		workorder.setDel_flag(0);
		return workOrderService.saveWorkorder(workorder);
	}

	/**
	 * Details get distinct source types, so the lookup by work order and source type has something
	 * to filter on.
	 */
	private Workorder_detail detail(Workorder workorder, String name, int sourceTypeId) {
		Workorder_detail detail = new Workorder_detail();
		detail.setWorkorder(workorder);
		detail.setWorkorder_detail_name(name);
		detail.setSource_type_id(sourceTypeId);
		detail.setDel_flag(0);
		return workOrderDetailService.saveWorkorderDetail(detail);
	}

	@Before
	public void rows() {
		agent = new Company();
		agent.setName("工单代理");
		persist(agent);
		parent = workorder("父工单", null, 1, "执行中", "2026-01-01");
		older = workorder("子工单一", parent.getId(), 1, "执行中", "2026-01-02");
		newer = workorder("子工单二", parent.getId(), 2, "已完成", "2026-01-03");
		waiting = workorder("子工单三", parent.getId(), 1, "未执行", "2026-01-04");
		popup = workorder("弹窗工单", null, 2, "执行中", "2026-01-05");
		// waiting is deleted here, so every test starts with one flagged child.
		workOrderService.deleteWorkorder(new Long[] { waiting.getId() });
	}

	@Test
	public void manageWorkOrders() {
		assertEquals("子工单二", workOrderService.findWorkorderById(newer.getId()).getWorkordername());
		// The deleted row can still be read, now with delete flag 1.
		assertEquals(Integer.valueOf(1), workOrderService.findWorkorderById(waiting.getId()).getDel_flag());
		// Together with the name filter and EQ_del_flag set to 1, the search is expected to return
		// the two undeleted children in save order.
		assertEquals(Arrays.asList(older, newer),
				workOrderService.searchWorkorder(map("LIKE_workordername", "子工单", "EQ_del_flag", "1"), new PageRequest(0, 10)).getContent());
	}

	@Test
	public void workOrderTree() {
		// Adds a fourth, undeleted child with the latest date.
		workorder("子工单四", parent.getId(), 1, "未执行", "2026-01-06");
		// is_parentWorkorder counts the three undeleted children. is_parentWorkorderBydata is
		// expected to count one fewer, and an order with no children counts 0.
		assertEquals(Long.valueOf(3), workOrderService.is_parentWorkorder(parent.getId()));
		assertEquals(Long.valueOf(2), workOrderService.is_parentWorkorderBydata(parent.getId()));
		assertEquals(Long.valueOf(0), workOrderService.is_parentWorkorder(popup.getId()));
		// findByParentId lists the newest child first, then newer, then older, and skips the
		// deleted child.
		assertEquals("子工单四", workOrderService.findByParentId(parent.getId()).get(0).getWorkordername());
		assertEquals(Arrays.asList(newer, older), workOrderService.findByParentId(parent.getId()).subList(1, 3));
		// Of the agent's undeleted orders, only newer and popup are type 2, and they are expected
		// earlier date first.
		assertEquals(Arrays.asList(newer, popup), workOrderService.findByAgentId(agent.getId()));
	}

	@Test
	public void manageDetailsAndSearchKeys() {
		Workorder_detail call = detail(parent, "电话明细", 1), sms = detail(parent, "短信明细", 2), other = detail(older, "电话明细", 1);
		// gone is saved and then deleted, so the list lookups must skip it while
		// findWorkorderdetailById still returns it flagged.
		Workorder_detail gone = detail(parent, "电话明细", 1);
		workOrderDetailService.deleteWorkorderdetail(new Long[] { gone.getId() });
		assertEquals("短信明细", workOrderDetailService.findWorkorderdetailById(sms.getId()).getWorkorder_detail_name());
		assertEquals(Integer.valueOf(1), workOrderDetailService.findWorkorderdetailById(gone.getId()).getDel_flag());
		assertEquals(Arrays.asList(call, sms), workOrderDetailService.findByWorkOrderId(parent.getId()));
		assertEquals(Collections.singletonList(other), workOrderDetailService.findByWorkOrderIdAndSourceId(older.getId(), 1));
		// Every filter here must hold at once. sms fails on source type and other fails on work
		// order, so with the remarks filter set to a single space, call is the only expected
		// match.
		assertEquals(Collections.singletonList(call), workOrderDetailService.searchWorkorderdetail(map("EQ_workorder.id", parent.getId(),
				"EQ_source_type_id", "1", "LIKE_workorder_detail_name", "电话", "LIKE_remarks", " ", "EQ_del_flag", "1"), new PageRequest(0, 10)).getContent());
	}

	@Test
	public void popupResults() {
		Date day = java.sql.Date.valueOf("2026-02-01");
		PopupResult first = null;
		// Four results are saved, popup's two first. first keeps the earliest, popup's 1 February
		// result.
		for (Workorder workorder : Arrays.asList(popup, newer)) {
			for (String pushdate : Arrays.asList("2026-02-01", "2026-02-02")) {
				PopupResult result = new PopupResult();
				result.setPopupWorkorder(workorder);
				result.setPushdate(java.sql.Date.valueOf(pushdate));
				result.setIncome(new BigDecimal("12.50"));
				popupResultService.savePopupResult(result);
				first = first == null ? result : first;
			}
		}
		// The lookup takes a work order id and a push day, and a day without a result gives null.
		assertEquals(first.getId(), popupResultService.findPopupResult(popup.getId(), day).getId());
		assertNull(popupResultService.findPopupResult(popup.getId(), java.sql.Date.valueOf("2026-02-03")));
		// newer has two results, matched through the popupWorkorder.id path.
		assertEquals(2, popupResultService.searchWorkorder(map("EQ_popupWorkorder.id", newer.getId()), new PageRequest(0, 10)).getTotalElements());
	}
}
