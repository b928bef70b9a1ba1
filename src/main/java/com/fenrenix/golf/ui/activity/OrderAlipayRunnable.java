/*
 * Calls PayTask.pay with the order string and posts the raw result string to the order activity's
 * payResultHandler as message 1. The handler, not this runnable, reads and acts on the result.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

class OrderAlipayRunnable implements Runnable {
    private final OrderPayActivity activity;
    private final String payInfo;

    OrderAlipayRunnable(final OrderPayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
        //调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payResultHandler.sendMessage(msg);
    }
}
