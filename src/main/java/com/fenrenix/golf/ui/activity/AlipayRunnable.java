/*
 * Makes the payment call through the Alipay SDK class with payInfo. It then hands the result
 * string to the host activity's payHandler as message 10000, so the handler updates the screen
 * instead of this runnable.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

class AlipayRunnable implements Runnable {
    private final AlipayHostActivity host;
    private final String payInfo;

    AlipayRunnable(final AlipayHostActivity host, String payInfo) {
        this.host = host;
        this.payInfo = payInfo;
    }
    @Override
    public void run() {
        com.alipay.sdk.app.b_2 alipay = new com.alipay.sdk.app.b_2(host.activity);
        //调用支付接口，获取支付结果
        String result = alipay.a(payInfo);

        Message msg = new Message();
        msg.what = 10000;
        msg.obj = result;
        host.activity.payHandler.sendMessage(msg);
    }
}
