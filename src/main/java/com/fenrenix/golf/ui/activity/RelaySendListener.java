/*
 * Sends a remark for the shown friend on a background thread when clicked, after turning away
 * blank input.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrenix.golf.R;

class RelaySendListener implements View.OnClickListener {
    final CircuseeFriendDetailActivity activity;
    final EditText input;

    RelaySendListener(CircuseeFriendDetailActivity circuseeFriendDetailActivity, EditText editText) {
        this.activity = circuseeFriendDetailActivity;
        this.input = editText;
    }

    @Override
    public void onClick(View view) {
        if(TextUtils.isEmpty(this.input.getText().toString().trim())) {
            Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
        } else {
            // The text is trimmed, so input made only of spaces counts as empty. The new thread is
            // handed to startThreadDialog before start is called on it.
            Thread relayThread = this.activity.new SendRemarkThread(this.activity.friend._id, this.input.getText().toString().trim());
            this.activity.startThreadDialog(R.string.action_settings, relayThread);
            relayThread.start();
        }

    }

}
