package com.selmeria.oms.util.convert;

/**
 * 类型转换器基类: holds the value given back for a missing source value.
 */
public abstract class AbstractConverter implements Converter {

	/**
	 * Returned for a null source. Every converter that DataTypeConverter registers gets null here.
	 */
	protected Object defaultValue;

	public AbstractConverter(Object defaultValue) {
		this.defaultValue = defaultValue;
	}
}
