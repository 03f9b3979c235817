/*
 * Declares a generic conversion of a source value into a requested class.
 */
package com.selmeria.oms.util.convert;

/**
 * 类型转换器接口
 */
public interface Converter {

	public <T> T convert(Class<T> clz, Object sourceVal);
}
