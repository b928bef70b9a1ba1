package com.fenrenix.golf.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds the HTTP params of a request (timeouts, method, content type) and opens connections with
 * them.
 */
public class HttpParamsHelper {

	public int connectTimeout = 15000;

	public int readTimeout = 30000;

	public HttpParamsHelper() {
	}

	/**
	 * Opens a JSON POST connection to the given URL with these params.
	 */
	public HttpURLConnection openPost(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		return conn;
	}

}
