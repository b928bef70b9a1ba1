package com.fenrenix.golf.ui.activity;

import android.os.Message;

class HoleInOneWebPayAlipayRunnable implements Runnable {
    final String payInfo;
    final HoleInOneWebPayHandler owner;

    HoleInOneWebPayAlipayRunnable(HoleInOneWebPayHandler owner, String payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    /**
     * Runs off the main thread. The result String is posted as what = 1 so handler57 handles it
     * on its own thread.
     */
    @Override
    public void run() {
        String result = new com.alipay.sdk.app.PayTask(this.owner.activity).pay(this.payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.owner.activity.handler57.sendMessage(msg);
    }
}
