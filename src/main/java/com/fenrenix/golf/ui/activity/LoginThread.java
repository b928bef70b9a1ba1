/*
 * Background thread that keeps the login activity and a request URL for its work; run starts by
 * creating an Apache DefaultHttpClient.
 */
package com.fenrenix.golf.ui.activity;

import org.apache.http.impl.client.DefaultHttpClient;

class LoginThread extends Thread {
    private final LoginActivity activity;
    private final String requestUrl;

    LoginThread(LoginActivity actv, String url) {
        activity = actv;
        requestUrl = url;
    }

    @Override
    public void run() {
        new DefaultHttpClient();
        throw new NullPointerException();
    }
}
