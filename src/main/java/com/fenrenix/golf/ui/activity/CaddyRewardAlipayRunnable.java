package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * PayTask.pay blocks until the payment finishes, so this must run off the main thread.
 */
class CaddyRewardAlipayRunnable implements Runnable {
    final CaddyRewardHandler owner;
    final String orderInfo;

    CaddyRewardAlipayRunnable(CaddyRewardHandler owner, String orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {

        // 构造PayTask 对象
        PayTask alipay = new PayTask(owner.activity);

        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        // The raw result string goes to handler17 under code 10000, where the main thread
        // handles it.
        Message msg = new Message();
        msg.what = 10000;
        msg.obj = result;

        owner.activity.handler17.sendMessage(msg);
    }
}
