package com.fenrenix.golf.util;

public class StringUtils {
	/**
	 * Null, empty and whitespace-only strings all count as blank.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
