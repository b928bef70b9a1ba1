/*
 * The constructor splits the raw result once and keeps the parts in fields. Both text getters
 * return memo.
 */
package com.fenrenix.golf.util;

/**
 * The Alipay pay result string, "resultStatus={...};memo={...};result={...}", split into its parts.
 */
public class PayResult {

	private final String rawResult;
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
		parse();
	}

	public void parse() {
		if (rawResult == null) {
			return;
		}
		// Any field whose part is absent stays null.
		for (String part : rawResult.split(";")) {
			// resultStatus is tested first because it also starts with "result" and would
			// otherwise land in the result field.
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		// Takes the text between "key={" and the last "}", so "memo={ok}" yields "ok".
		return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
	}

	public String getResult() {
		return result;
	}

	public String getResultText() {
		return memo;
	}

	public String getMessage() {
		return memo;
	}
}
