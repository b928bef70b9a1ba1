package com.fenrenix.golf.ui.activity;

import android.os.Message;

/**
 * Runs the pay call and posts its result string to messageHandler with what 10000, which that handler
 * must recognise.
 */
class FriendDetailAlipayRunnable implements Runnable {
    private final CircuseeFriendDetailHandler host;
    private final String payInfo;

    FriendDetailAlipayRunnable(final CircuseeFriendDetailHandler host, String payInfo) {
        this.host = host;
        this.payInfo = payInfo;
    }
    @Override
    public void run() {
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(host.activity);
        //调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 10000;
        msg.obj = result;
        // The handler delivers the result on its own thread, not on this one.
        host.activity.messageHandler.sendMessage(msg);
    }
}
