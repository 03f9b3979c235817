package com.selmeria.oms.util;

import com.selmeria.oms.entity.security.User;

/**
 * The user and client IP of the current thread's request. The caller (the web layer) sets them
 * when a request comes in.
 */
public class ContextUtils {

	/**
	 * Values stay on a pooled thread until set again, so each request must overwrite both, and
	 * tests clear them afterwards.
	 */
	private static final ThreadLocal<User> USER = new ThreadLocal<User>();
	private static final ThreadLocal<String> IP = new ThreadLocal<String>();

	public static void setUser(User user) {
		USER.set(user);
	}

	public static User getUser() {
		return USER.get();
	}

	public static void setIp(String ip) {
		IP.set(ip);
	}

	public static String getIp() {
		return IP.get();
	}
}
