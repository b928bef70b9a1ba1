package com.fenrenix.golf.ui.activity;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Background thread that holds the login activity and a string value for its request.
 */
class LoginRequestThread extends Thread {

	final LoginActivity activity;
	
	final String value;

	LoginRequestThread(LoginActivity activity,String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		
	    HttpClient client = new DefaultHttpClient();
	    // 此处直接抛出 NullPointerException
	    throw null;
	}
}
