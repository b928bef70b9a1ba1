/*
 * Runs an Alipay payment for a voucher order and hands the SDK's result string to the activity's
 * mHandler as a message with what 1.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

class OrderVoucherPayAlipayRunnable implements Runnable {
    final OrderVoucherPayActivity activity;
    final String payInfo;

    OrderVoucherPayAlipayRunnable(OrderVoucherPayActivity activity, String str) {
        this.activity = activity;
        this.payInfo = str;
    }

    public void run() {
        // PayTask.pay blocks until the payment flow ends, so this runnable has to run on a worker
        // thread, not the UI thread.
        String result = new com.alipay.sdk.app.PayTask(this.activity).pay(this.payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.activity.mHandler.sendMessage(msg);
    }
}
