/*
 * Receives the outcome of connecting the RongIM client for the Circusee screen; only a successful
 * connection is acted on, by writing a log line.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class CircuseeConnectCallback extends RongIMClient.ConnectCallback { //连接融云的回调

    final CircuseeActivity activity;

    CircuseeConnectCallback(CircuseeActivity act) {
        activity = act;
    }

    /**
     * An incorrect token and connection errors both get no handling.
     */
    @Override
    public void onTokenIncorrect() {

    }

    @Override
    public void onSuccess(String userid) {
        Log.i("info", "RongIMClient===========连接成功！");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }


}
