/*
 * Turns messages posted to it into dialog requests on the owning BaseActivity, so a sender only
 * has to post a message with the right what code.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler {
    final BaseActivity activity;

    BaseActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        // A what of 0 shows dialog id 1 and a what of 2 shows dialog id 3; a what of 1 and every
        // other code do nothing.
        switch(message.what) {
            case 0:
                this.activity.showDialog(1);
                break;
            case 1:
            default:
                break;
            case 2:
                this.activity.showDialog(3);
        }

    }
}
