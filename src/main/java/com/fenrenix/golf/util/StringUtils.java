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

	/**
	 * The first number in the text (digits, with dashes inside), e.g. "0755-1234567 王先生" gives
	 * "0755-1234567"; the text itself when it holds none.
	 */
	public static String getPhoneNumber(String str) {
		if (str == null) {
			return null;
		}
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d[\\d-]*\\d").matcher(str);
		return m.find() ? m.group() : str;
	}
}
