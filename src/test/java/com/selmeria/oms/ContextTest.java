package com.selmeria.oms;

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

	protected <T> T persist(T entity) {
		em.persist(entity);
		return entity;
	}
}
