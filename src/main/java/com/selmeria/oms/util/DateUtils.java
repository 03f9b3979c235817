package com.selmeria.oms.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	/**
	 * The first instant of the given day, 00:00:00.000.
	 */
	public static Date dayStartTime(Date date) {
		return dayTime(date, 0, 0, 0, 0);
	}

	/**
	 * The last instant of the given day, 23:59:59.999.
	 */
	public static Date dayEndTime(Date date) {
		return dayTime(date, 23, 59, 59, 999);
	}

	private static Date dayTime(Date date, int hour, int minute, int second, int millisecond) {
		// Uses the default time zone, so the bounds are local midnight and local 23:59:59.999 of
		// the date's local day.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		calendar.set(Calendar.MILLISECOND, millisecond);
		return calendar.getTime();
	}
}
