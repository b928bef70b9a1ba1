package com.fenrenix.golf.ui.activity;

import android.os.Message;

/**
 * Runs the Alipay pay call of the friend detail screen and sends its result string to the
 * screen's handler with what 10000.
 */
class FriendDetailAlipayRunnable implements Runnable {
    final CircuseeFriendDetailHandler handler;
    final String payInfo;

    FriendDetailAlipayRunnable(CircuseeFriendDetailHandler handler, String payInfo) {
        this.handler = handler;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        String result = new com.alipay.sdk.app.PayTask(handler.activity).pay(payInfo);
        Message message = new Message();
        message.what = 10000;
        message.obj = result;
        handler.sendMessage(message);
    }
}
