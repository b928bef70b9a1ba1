package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Finishes the screen once message 10007 arrives; 10008 closes the waiting dialog and shows the
 * error text in arg1. Every other message is ignored.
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
        } else if (message.what == 10008) {
            activity.dismissAsyncDialog();
            Toast.makeText(activity, message.arg1, Toast.LENGTH_SHORT).show();
        }
    }
}
