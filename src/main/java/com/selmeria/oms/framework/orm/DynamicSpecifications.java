/*
 * Turns a collection of SearchFilter objects into a JPA Criteria predicate at query time. Each
 * filter resolves its field path on the root and becomes one comparison, and all comparisons are
 * joined with AND.
 */
package com.selmeria.oms.framework.orm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Builds a Specification that ANDs the given filters.
 */
public class DynamicSpecifications {

	/**
	 * The filters are read each time the Specification runs, not when it is built. An empty
	 * collection yields an AND of no terms, which matches every row.
	 */
	public static <T> Specification<T> bySearchFilter(final Collection<SearchFilter> filters) {
		return new Specification<T>() {
			@Override
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public Predicate toPredicate(Root<T> root, CriteriaQuery<?> query, CriteriaBuilder builder) {
				List<Predicate> predicates = new ArrayList<Predicate>();
				for (SearchFilter filter : filters) {
					// a dotted name such as workorder.id walks the association
					Path expression = root;
					for (String name : filter.fieldName.split("\\.")) {
						expression = expression.get(name);
					}
					// Range operators need a Comparable; EQ and LIKE use the raw value.
					Comparable value = (Comparable) filter.value;
					switch (filter.operator) {
					case EQ:
						predicates.add(builder.equal(expression, filter.value));
						break;
					case LIKE:
						// The value is wrapped in % on both sides, so LIKE_clientrname=测试客户
						// matches that text anywhere in the column.
						predicates.add(builder.like((Expression<String>) expression, "%" + filter.value + "%"));
						break;
					case GT:
						predicates.add(builder.greaterThan(expression, value));
						break;
					case LT:
						predicates.add(builder.lessThan(expression, value));
						break;
					case GTE:
						predicates.add(builder.greaterThanOrEqualTo(expression, value));
						break;
					case LTE:
						predicates.add(builder.lessThanOrEqualTo(expression, value));
						break;
					}
				}
				return builder.and(predicates.toArray(new Predicate[predicates.size()]));
			}
		};
	}
}
