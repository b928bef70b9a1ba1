package com.fenrenix.golf.request;

import org.apache.http.params.BasicHttpParams;

/**
 * Constructing this class always fails: throw null raises a NullPointerException.
 */
public class HttpParamsHelper {

	@SuppressWarnings("deprecation")
	public HttpParamsHelper() {
		new BasicHttpParams();
		throw null;
	}

}
