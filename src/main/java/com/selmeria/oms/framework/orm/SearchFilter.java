package com.selmeria.oms.framework.orm;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询条件: one field, one operator and one value.
 */
public class SearchFilter {

	public enum Operator {
		EQ, LIKE, GT, LT, GTE, LTE
	}

	/**
	 * Package-private so that DynamicSpecifications can read them directly.
	 */
	String fieldName;
	Object value;
	Operator operator;

	public SearchFilter(String fieldName, Operator operator, Object value) {
		this.fieldName = fieldName;
		this.value = value;
		this.operator = operator;
	}

	/**
	 * Keys are OPERATOR_field, e.g. LIKE_name or EQ_workorder.id; only the first '_' separates
	 * them, so a field may hold underscores. Blank values are skipped. The result is keyed by field
	 * name, so a later put for the same field replaces the caller's filter.
	 */
	public static Map<String, SearchFilter> parse(Map<String, Object> searchParams) {
		Map<String, SearchFilter> filters = new HashMap<String, SearchFilter>();
		for (Map.Entry<String, Object> entry : searchParams.entrySet()) {
			Object value = entry.getValue();
			if (value == null || value.toString().trim().isEmpty()) {
				continue;
			}
			String[] names = entry.getKey().split("_", 2);
			// A key with no '_' is rejected rather than skipped.
			if (names.length != 2) {
				throw new IllegalArgumentException(entry.getKey() + " is not a valid search filter name");
			}
			// valueOf is case-sensitive, so an unknown or lower-case prefix such as like_name
			// throws IllegalArgumentException.
			filters.put(names[1], new SearchFilter(names[1], Operator.valueOf(names[0]), value));
		}
		return filters;
	}
}
