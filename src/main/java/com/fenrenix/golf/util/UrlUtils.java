/*
 * Extracts the last path segment of an http or https URL.
 */
package com.fenrenix.golf.util;

public class UrlUtils {

	public static String getFileName(String urlPath) {
		String fileName = null;
		if (urlPath == null) {
			return fileName;
		}

		if (!isHttpUrl(urlPath)) {
			return fileName;
		}

		if (!hasFileName(urlPath)) {
			return fileName;
		}

		String[] parts = urlPath.split("/");
		fileName = parts[parts.length - 1];

		return fileName;
	}

	public static boolean hasFileName(String urlPath) {
		return urlPath.lastIndexOf("/") < urlPath.length() - 1;
	}

	public static boolean isHttpUrl(String urlPath) {
		return urlPath.startsWith("http://") || urlPath.startsWith("https://");
	}
}
