/*
 * Applies the results of loading and sending caddy reward messages to the activity, running on the
 * looper of the thread that built the handler. Code 1000 replaces the whole message list and
 * builds a new adapter. Code 1001 appends one sent message to the existing list and adapter, so a
 * 1000 must be handled first or those fields are null. Any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.adapter.CaddyMessageAdapter;
import com.fenrenix.golf.entity.CaddyMessage;

import java.util.ArrayList;

class CaddyRewardsMessageHandler extends Handler {
    final CaddyRewardsMessageActivity activity;

    CaddyRewardsMessageHandler(CaddyRewardsMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                this.activity.dismissAsyncDialog();
                // The raw cast relies on the sender putting an ArrayList of messages in obj.
                this.activity.messages = ((ArrayList) msg.obj);
                if (this.activity.messages.size() != 0) {
                    // The arrow shows only when there is at least one message.
                    this.activity.arrowImage.setVisibility(View.VISIBLE);
                } else {
                    this.activity.arrowImage.setVisibility(View.GONE);
                }
                this.activity.adapter = new CaddyMessageAdapter(this.activity, this.activity.messages);
                this.activity.messageList.setAdapter(this.activity.adapter);
                break;
            case 1001:
                this.activity.dismissAsyncDialog();
                this.activity.arrowImage.setVisibility(View.VISIBLE);
                this.activity.message = ((CaddyMessage) msg.obj);
                this.activity.inputEdit.setText("");
                this.activity.messages.add(this.activity.message);
                this.activity.adapter.setMessages(this.activity.messages);
                // Scrolls to the new last row: with four messages after the add, row 3 is
                // selected.
                this.activity.messageList.setSelection((this.activity.messages.size() - 1));
                break;
            default:
                break;
        }
    }
}
