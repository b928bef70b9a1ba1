/*
 * Exchanges a WeChat authorization code for an access token and open id on a background thread,
 * then hands them to the login screen's handler. The value passed as url is sent as the code
 * parameter of a GET request. The access_token and openid fields of the JSON reply are put into a
 * Bundle and posted as message 0. Any failure, whether from the network, the reply or a missing
 * key, is only logged and posts nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class WeixinLoginThread extends Thread {
    private final LoginActivity activity;
    private final String requestUrl;

    WeixinLoginThread(LoginActivity actv, String url) {
        activity = actv;
        requestUrl = url;
    }

    @Override
    public void run() {
        // Trades the code of the WeChat reply for the access token and open id (message 0).
        HttpClient client = new DefaultHttpClient();
        try {
            HttpResponse response = client.execute(new HttpGet("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                    + requestUrl + "&grant_type=authorization_code"));
            JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
            Bundle bundle = new Bundle();
            bundle.putString("access_token", json.getString("access_token"));
            bundle.putString("open_id", json.getString("openid"));
            activity.handler.obtainMessage(0, bundle).sendToTarget();
        } catch (Exception e) {
            Log.e("WeixinLoginThread", "access token request failed", e);
        }
    }
}
