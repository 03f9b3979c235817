/*
 * Single shared converter that looks up the target class in a fixed map and passes the call to the
 * converter registered for that class.
 */
package com.selmeria.oms.util.convert;

import com.selmeria.oms.util.convert.impl.CharacterConverter;
import com.selmeria.oms.util.convert.impl.DateConverter;
import com.selmeria.oms.util.convert.impl.LongConverter;
import com.selmeria.oms.util.convert.impl.StringConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 类型转换入口: hands each target class to the converter registered for it.
 */
public class DataTypeConverter implements Converter {

	private static final DataTypeConverter INSTANCE = new DataTypeConverter();

	/**
	 * Keys are matched exactly: long.class is registered, but Long.class and Integer.class are
	 * not, and those throw.
	 */
	private final Map<Class<?>, Converter> converters = new HashMap<Class<?>, Converter>();

	private DataTypeConverter() {
		// Every converter gets a null default, so a null source converts to null.
		converters.put(String.class, new StringConverter(null));
		converters.put(char.class, new CharacterConverter(null));
		converters.put(long.class, new LongConverter(null));
		converters.put(Date.class, new DateConverter(null));
	}

	public static Converter instance() {
		return INSTANCE;
	}

	@Override
	public <T> T convert(Class<T> clz, Object sourceVal) {
		Converter converter = converters.get(clz);
		if (converter == null) {
			throw new IllegalArgumentException("No converter for " + clz);
		}
		return converter.convert(clz, sourceVal);
	}
}
