package com.fenrenix.golf.ui.activity;

import android.os.Message;

/**
 * Passes the order string to the Alipay SDK and posts the returned string to handler3 as message
 * 1.
 */
class AccountBalanceAlipayRunnable implements java.lang.Runnable {

    final balanceHandler holder;
    final String orderInfo;


    AccountBalanceAlipayRunnable(balanceHandler holder, String orderInfo) {
        this.holder = holder;
        this.orderInfo = orderInfo;
    }


    @Override
    public void run() {
        // This call returns only when the SDK returns, so the thread running this runnable waits
        // until then.
        String s = (new com.alipay.sdk.app.PayTask(holder.activity)).pay(orderInfo);
        Message message = new Message();
        message.what = 1;
        message.obj = s;
        holder.activity.handler3.sendMessage(message);
    }
}
