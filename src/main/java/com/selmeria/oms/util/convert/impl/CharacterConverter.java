/*
 * Converts a value to a Character from the first char of its string form, or returns the
 * configured default.
 */
package com.selmeria.oms.util.convert.impl;

import com.selmeria.oms.util.convert.AbstractConverter;

/**
 * char/Character类型转换器
 *
 */
public class CharacterConverter extends AbstractConverter {

	public CharacterConverter(Object defaultValue) {
		super(defaultValue);
	}

	@Override
	@SuppressWarnings("rawtypes")
    public Object convert(Class type, Object value) {
		// An empty string also gives the default, because charAt(0) would throw on it.
		if (type == null || value == null || value.toString().isEmpty()) {
			return defaultValue;
		}
		return new Character(value.toString().charAt(0));
	}
}
