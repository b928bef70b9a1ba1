package com.fenrenix.golf.util;

import java.security.MessageDigest;

/**
 * Turns a mobile number into the push alias of its member: the MD5 of the number in lower-case
 * hex, "" for a null number.
 */
public class MobileEncoder {

	public static String encode(String mobile) {
		if (mobile == null) {
			return "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(mobile.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
