package com.fenrenix.golf.util;

/**
 * Number parsing with a fallback: text that is null or not a number gives the given default.
 */
public class DoubleParser {

	public static Double parseDouble(String text, Double defaultValue) {
		try {
			return Double.valueOf(text.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static long parseLong(String text, long defaultValue) {
		try {
			return Long.parseLong(text.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
