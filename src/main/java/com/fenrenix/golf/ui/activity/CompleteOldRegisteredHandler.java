/*
 * Ends the old-member registration flow. It closes the wait dialog and reads the BaseRequest
 * result from obj. It then either shows the request's error or opens MainActivity and closes this
 * screen. Messages other than 10011 are dropped.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.request.BaseRequest;

/**
 * 10011 carries the finished old-member registration: success opens the main screen, failure
 * shows the message of the server's code.
 */
class CompleteOldRegisteredHandler extends Handler {
    final CompleteOldRegidteredActivity activity;

    CompleteOldRegisteredHandler(CompleteOldRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 10011) {
            return;
        }
        activity.dismissAsyncDialog();
        BaseRequest request = (BaseRequest) msg.obj;
        // On failure the error message id goes to Toast as a string resource, and the screen stays
        // open for another attempt.
        if (!request.isSuccess()) {
            Toast.makeText(activity, request.getErrorMessageId(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // With CLEAR_TOP, activities above an existing MainActivity in the task are removed, and
        // finish also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
