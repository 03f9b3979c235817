/*
 * Covers visitor logging from the request context, user-role links and plain login-log storage.
 * The ContextUtils values are thread-local, so they are cleared after every test to keep one
 * test's user out of the next.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selmeria.oms.entity.LogLogin;
import com.selmeria.oms.entity.LogVisitor;
import com.selmeria.oms.entity.security.Role;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.entity.security.UserRole;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.framework.orm.SearchFilter.Operator;
import com.selmeria.oms.repository.LogLoginRepository;
import com.selmeria.oms.security.repository.UserRoleRepository;
import com.selmeria.oms.service.LogVisitorService;
import com.selmeria.oms.util.ContextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class LogAndRoleTest extends ContextTest {

	@Autowired
	private LogVisitorService logVisitorService;
	@Autowired
	private UserRoleRepository userRoleRepository;
	@Autowired
	private LogLoginRepository logLoginRepository;

	private UserRole userRole(User user, Role role) {
		UserRole userRole = new UserRole();
		userRole.setUser(user);
		userRole.setRole(role);
		return userRoleRepository.save(userRole);
	}

	@After
	public void clearContext() {
		ContextUtils.setUser(null);
		ContextUtils.setIp(null);
	}

	@Test
	public void visitorLogTakesUserAndIpFromContext() {
		ContextUtils.setUser(user("访客甲"));
		ContextUtils.setIp("127.0.0.1");
		// The user and IP come from ContextUtils, not from the arguments.
		LogVisitor first = logVisitorService.saveLogVisitor("/client/list", "page=1", null);
		logVisitorService.saveLogVisitor("/client/view", "id=2", null);
		ContextUtils.setUser(null);
		// With no user set, the row is still saved, with a null user name.
		LogVisitor anonymous = logVisitorService.saveLogVisitor("/client/list", "page=2", null);
		assertNull(anonymous.getCreateUser());
		// Both filters must match. The /client/view row fails the url test, leaving the two
		// /client/list rows in save order.
		List<LogVisitor> found = logVisitorService.findLogVisitor(Arrays.asList(new SearchFilter("url", Operator.EQ, "/client/list"),
				new SearchFilter("createIp", Operator.EQ, "127.0.0.1")), new PageRequest(0, 10)).getContent();
		assertEquals(Arrays.asList(first, anonymous), found);
		assertEquals("访客甲", found.get(0).getCreateUser());
	}

	@Test
	public void userRoles() {
		// Role has no columns of its own, so bare instances are enough.
		Role operate = persist(new Role()), data = persist(new Role());
		User one = user("角色甲"), two = user("角色乙");
		UserRole oneRole = userRole(one, operate);
		userRole(two, operate);
		userRole(two, data);
		assertEquals(Collections.singletonList(operate), userRoleRepository.findRoleByUser(one.getId()));
		// two's roles come back in the order the links were saved.
		assertEquals(Arrays.asList(operate, data), userRoleRepository.findRoleByUser(two.getId()));
		// This is a single-result lookup: one has exactly one link, while two has two and is not
		// asked.
		assertEquals(oneRole, userRoleRepository.findUserRoleByUser(one.getId()));
		userRoleRepository.deleteByUser(two.getId());
		// Clearing the persistence context makes the next reads go to the database rather than
		// return cached entities.
		em.clear();
		assertEquals(0, userRoleRepository.findRoleByUser(two.getId()).size());
		// Deleting two's links leaves one's link untouched.
		assertEquals(oneRole.getId(), userRoleRepository.findUserRoleByUser(one.getId()).getId());
	}

	@Test
	public void loginLogRowsAreStoredAndRead() {
		LogLogin first = logLoginRepository.save(new LogLogin()), second = logLoginRepository.save(new LogLogin());
		// Flush, then clear, so findOne and findAll read the rows back from the database.
		em.flush();
		em.clear();
		assertEquals(second.getId(), logLoginRepository.findOne(second.getId()).getId());
		assertEquals(2, logLoginRepository.findAll(Arrays.asList(first.getId(), second.getId())).size());
	}
}
