/*
 * Converts text of the form yyyy-MM-dd to a Date at midnight in the default time zone, and passes
 * Date values through unchanged.
 */
package com.selmeria.oms.util.convert.impl;

import com.selmeria.oms.util.convert.AbstractConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date类型转换器: text in the form yyyy-MM-dd
 *
 */
public class DateConverter extends AbstractConverter {

	public DateConverter(Object defaultValue) {
		super(defaultValue);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Object convert(Class type, Object value) {
		if (value == null) {
			return defaultValue;
		}
		if (value instanceof Date) {
			return value;
		}
		// A new format is made per call because SimpleDateFormat is not thread-safe. Non-lenient
		// parsing rejects 2026-13-45 instead of rolling it over.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		try {
			return format.parse(value.toString().trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + value, e);
		}
	}
}
