package com.fenrenix.golf.ui.activity;

import android.os.Message;

class AlipayPayRunnable2 implements Runnable {
    final String payInfo;
    final NoopClickHolder owner;

    AlipayPayRunnable2(NoopClickHolder owner, String payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    /**
     * Runs off the main thread. The result String is posted as what = 1 so payHandler handles it
     * on its own thread.
     */
    @Override
    public void run() {
        String result = new com.alipay.sdk.app.b_2(this.owner.activity).a(this.payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.owner.activity.payHandler.sendMessage(msg);
    }
}
