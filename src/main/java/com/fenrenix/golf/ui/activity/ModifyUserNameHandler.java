package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Finishes the screen once message 10007 arrives. Every other message is ignored.
 */
class ModifyUserNameHandler extends Handler {

    final ModifyUserNameActivity activity;

    ModifyUserNameHandler(ModifyUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 10007) {
            activity.dismissAsyncDialog();
            this.activity.finish();
        }
    }
}
