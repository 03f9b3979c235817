/*
 * Checks that the started context has created every expected table in both the oms and callout
 * schemas.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ApplicationTest extends ContextTest {

	@Test
	public void contextStartsWithSchemaFromEntitiesAndCalloutBeside() {
		// Names are lowercased as schema.table so the check does not depend on the database's
		// letter case; containsAll allows extra tables.
		List<String> tables = jdbcTemplate.queryForList("SELECT LOWER(CONCAT(table_schema, '.', table_name)) FROM information_schema.tables", String.class);
		assertTrue(tables.toString(), tables.containsAll(Arrays.asList("oms.client", "oms.company", "oms.createproject",
				"oms.createworkorder", "oms.workorder", "oms.workorder_detail", "oms.popup_result", "oms.parameter",
				"oms.log_visitor", "oms.log_login", "oms.user", "oms.role", "oms.user_role", "callout.inventory",
				"callout.inventory_detail", "callout.call_record", "callout.call_state")));
	}
}
