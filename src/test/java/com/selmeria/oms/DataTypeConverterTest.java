/*
 * Checks each registered target type of DataTypeConverter, and checks that bad input ends in
 * IllegalArgumentException.
 */
package com.selmeria.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selmeria.oms.util.convert.Converter;
import com.selmeria.oms.util.convert.DataTypeConverter;

import java.util.Date;

import org.junit.Test;

public class DataTypeConverterTest {

	private final Converter converter = DataTypeConverter.instance();

	@Test
	public void convertsToEachRegisteredType() {
		// java.sql.Date.valueOf also gives local midnight, so both times match.
		assertEquals(java.sql.Date.valueOf("2026-03-01").getTime(), converter.convert(Date.class, "2026-03-01").getTime());
		assertEquals(Long.valueOf(42), converter.convert(long.class, " 42"));
		assertEquals(Long.valueOf(7), converter.convert(long.class, 7));
		assertEquals("5", converter.convert(String.class, 5));
		// Only the first character of the text is kept.
		assertEquals(Character.valueOf('a'), converter.convert(char.class, "abc"));
	}

	@Test
	public void valueThatCannotBeConvertedFails() {
		// Three failure paths: NumberFormatException, which extends IllegalArgumentException; a
		// strict date parse; and Integer.class, which has no converter.
		for (Object[] bad : new Object[][] { { long.class, "4x" }, { Date.class, "2026-13-45" }, { Integer.class, "1" } }) {
			try {
				converter.convert((Class<?>) bad[0], bad[1]);
				fail(bad[1] + " converted to " + bad[0]);
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
