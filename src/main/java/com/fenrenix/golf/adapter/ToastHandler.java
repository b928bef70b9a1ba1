/*
 * Shows payment result messages as toasts for messages with code 1 or 2. Every message's obj is
 * cast to a String and parsed into a PayResult before the switch, so any message sent here must
 * carry a String.
 */
package com.fenrenix.golf.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.util.PayResult;

class ToastHandler extends Handler {

    final OrderAdapter2 adapter;

    ToastHandler(OrderAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        PayResult payResult = new PayResult((String) msg.obj);
        switch (msg.what) {
            case 1:
            case 2:
                // Uses the adapter's context because a Toast needs one.
                Toast.makeText(adapter.context, payResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
