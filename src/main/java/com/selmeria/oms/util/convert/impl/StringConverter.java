/*
 * Converts any value with toString and ignores the requested type; only null falls back to the
 * configured default.
 */
package com.selmeria.oms.util.convert.impl;

import com.selmeria.oms.util.convert.AbstractConverter;

/**
 * String类型转换器
 *
 */
public class StringConverter extends AbstractConverter {

	public StringConverter(String defaultValue) {
		super(defaultValue);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Object convert(Class type, Object value) {
		// An empty string is returned as it is rather than replaced by the default.
		return (value == null) ? defaultValue : value.toString();
	}
}
