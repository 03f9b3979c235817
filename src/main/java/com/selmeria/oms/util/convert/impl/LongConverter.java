/*
 * Converts numbers and numeric text to a Long. NumberFormatException extends
 * IllegalArgumentException, as DataTypeConverterTest expects.
 */
package com.selmeria.oms.util.convert.impl;

import com.selmeria.oms.util.convert.AbstractConverter;

/**
 * long/Long类型转换器
 *
 */
public class LongConverter extends AbstractConverter {

	public LongConverter(Object defaultValue) {
		super(defaultValue);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Object convert(Class type, Object value) {
		if (value == null) {
			return defaultValue;
		}
		if (value instanceof Number) {
			// Fractions are cut off: 7.9 becomes 7.
			return ((Number) value).longValue();
		}
		// Text that is not a whole number throws NumberFormatException.
		return Long.valueOf(value.toString().trim());
	}
}
