/*
 * Tests ParameterService on a two-tree fixture. The first tree is p-root with p-child and
 * p-child2, and p-grandchild under p-child. The second is p-other with p-other-child.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;

import com.selmeria.oms.entity.Parameter;
import com.selmeria.oms.framework.orm.SearchFilter;
import com.selmeria.oms.framework.orm.SearchFilter.Operator;
import com.selmeria.oms.service.ParameterService;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class ParameterServiceTest extends ContextTest {

	@Autowired
	private ParameterService parameterService;

	private Parameter root, child, otherChild, grandchild, otherRoot, otherRootChild;

	/**
	 * All test rows share the type 参数测试, and each name is the code plus 名.
	 */
	private Parameter parameter(String code, Parameter parent) {
		Parameter parameter = new Parameter();
		parameter.setType("参数测试");
		parameter.setCode(code);
		parameter.setName(code + "名");
		parameter.setParent(parent);
		parameter.setDelFlag(0L);
		return parameterService.saveParameter(parameter);
	}

	@Before
	public void rows() {
		root = parameter("p-root", null);
		child = parameter("p-child", root);
		otherChild = parameter("p-child2", root);
		grandchild = parameter("p-grandchild", child);
		otherRoot = parameter("p-other", null);
		otherRootChild = parameter("p-other-child", otherRoot);
	}

	@Test
	public void parameters() {
		assertEquals("p-child名", parameterService.findParameterOne(child.getId()).getName());
		// findByCode returns a single row; codes in this fixture are unique.
		assertEquals(otherRoot, parameterService.findByCode("p-other"));
		assertEquals(6, parameterService.findParameterListByType("参数测试").size());
		// Direct children only; p-grandchild sits one level further down.
		assertEquals(Arrays.asList(child, otherChild), parameterService.findByParentId(root.getId()));
		assertEquals(Collections.singletonList(grandchild), parameterService.findByParent(child));
		// GTE compares strings. p-root and p-other-child sort after p-other, and p-other equals
		// it. p-child, p-child2 and p-grandchild sort before it, because 'c' and 'g' precede 'o'.
		assertEquals(Arrays.asList(root, otherRoot, otherRootChild), parameterService.searchParameter(Arrays.asList(
				new SearchFilter("type", Operator.EQ, "参数测试"), new SearchFilter("code", Operator.GTE, "p-other")), new PageRequest(0, 10)).getContent());
	}

	@Test
	public void deleteParameterFlagsTheWholeSubtreeOnly() {
		// Deleting the root must flag it and all three rows beneath it, two levels deep, while the
		// other tree stays live.
		parameterService.deleteParameter(new Long[] { root.getId() });
		for (Parameter parameter : Arrays.asList(root, child, otherChild, grandchild, otherRoot, otherRootChild)) {
			boolean deleted = parameter == root || parameter == child || parameter == otherChild || parameter == grandchild;
			assertEquals(parameter.getCode(), Long.valueOf(deleted ? 1 : 0), parameterService.findParameterOne(parameter.getId()).getDelFlag());
		}
		// Type lookups now see only the surviving tree.
		assertEquals(Arrays.asList(otherRoot, otherRootChild), parameterService.findParameterListByType("参数测试"));
	}
}
