/*
 * Checks that deleting a client only flags it: it drops out of search and the name list but is
 * still found by id.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;

import com.selmeria.oms.entity.Client;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class ClientServiceTest extends ContextTest {


	@Test
	public void softDeletedClientLeavesSearchAndLiveListButStaysInTable() {
		Client a = client("测试客户甲"), b = client("测试客户乙"), c = client("测试客户丙");
		client("别的公司");
		clientService.deleteClient(new Long[] { c.getId() });

		// The caller asks for EQ_delFlag=1, yet only the live clients a and b come back, so the
		// search overrides that filter. 别的公司 fails the LIKE.
		Page<Client> page = clientService.searchclientlist(map("LIKE_clientrname", "测试客户", "EQ_delFlag", "1"), new PageRequest(0, 10));
		assertEquals(2, page.getTotalElements());
		assertEquals(Arrays.asList(a.getId(), b.getId()), Arrays.asList(page.getContent().get(0).getId(), page.getContent().get(1).getId()));
		assertEquals("测试客户乙", clientService.findClientone(b.getId()).getClientrname());
		assertEquals(Long.valueOf(1), clientService.findClientone(c.getId()).getDelFlag());
		// Three live clients: a, b and 别的公司.
		assertEquals(3, clientService.findsxname().size());
	}
}
