/*
 * Base class for the database tests. It shares the EntityManager, JdbcTemplate and ClientService
 * with subclasses and offers helpers that create users and clients inside each test's transaction.
 */
package com.selmeria.oms;

import com.selmeria.oms.entity.Client;
import com.selmeria.oms.entity.security.User;
import com.selmeria.oms.service.ClientService;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.SpringApplicationConfiguration;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The context that Application builds, on MariaDB; each test's rows are rolled back.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@SpringApplicationConfiguration(classes = Application.class)
@Transactional
public abstract class ContextTest {

	@PersistenceContext
	protected EntityManager em;
	@Autowired
	protected JdbcTemplate jdbcTemplate;
	@Autowired
	protected ClientService clientService;

	/**
	 * Stores the entity directly, bypassing any service, and hands back the same instance for
	 * chaining.
	 */
	protected <T> T persist(T entity) {
		em.persist(entity);
		return entity;
	}

	/** search keys or report filters, given as key, value, key, value... */
	protected static Map<String, Object> map(Object... keysAndValues) {
		// Keys must be Strings and the arguments must come in pairs, or a cast or index error is
		// thrown. A HashMap keeps no insertion order.
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	protected User user(String name) {
		User user = new User();
		user.setUsername(name);
		return persist(user);
	}

	protected Client client(String name) {
		Client client = new Client();
		client.setClientrname(name);
		client.setDelFlag(0L);
		// The return value of savClient is ignored. The passed instance is returned, with delFlag
		// 0, which marks it as live.
		clientService.savClient(client);
		return client;
	}
}
