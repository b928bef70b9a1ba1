/*
 * A worker thread that runs one blocking HTTP request for the login screen and returns the result
 * to the screen's handler as a message.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class LoginRequestThread extends Thread {

	final LoginActivity activity;
	
	/**
	 * value is the full request URL.
	 */
	final String value;

	LoginRequestThread(LoginActivity activity,String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		
	    HttpClient client = new DefaultHttpClient();
	    // Fetches the WeChat user info at the given URL and hands its text on as message 1.
	    try {
	        HttpResponse response = client.execute(new HttpGet(value));
	        // The body is decoded as UTF-8 text. On any exception only a log entry is written, and
	        // no message reaches the handler.
	        String userInfo = EntityUtils.toString(response.getEntity(), "UTF-8");
	        activity.handler.obtainMessage(1, userInfo).sendToTarget();
	    } catch (Exception e) {
	        Log.e("LoginRequestThread", "user info request failed", e);
	    }
	}
}
