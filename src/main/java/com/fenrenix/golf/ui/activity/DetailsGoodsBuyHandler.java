/*
 * Handles message 100002 by closing the waiting dialog and passing the String in msg.obj to
 * goToOrderSuccess. Every other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class DetailsGoodsBuyHandler extends Handler {
    final DetailsGoodsBuyActivity activity;

    DetailsGoodsBuyHandler(DetailsGoodsBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100002:
                this.activity.dismissAsyncDialog();
                // msg.obj must be a String, or the cast throws ClassCastException.
                this.activity.goToOrderSuccess((String) msg.obj);
                break;
            default:
        }
    }
}
