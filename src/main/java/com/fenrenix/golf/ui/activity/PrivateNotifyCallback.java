/*
 * Receives a conversation's notification status from the RongIM client and shows it in the group
 * settings screen's block check box. The box is checked for do-not-disturb and unchecked for any
 * other status.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.widget.CheckBox;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class PrivateNotifyCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
    final CircuseeGroupSettingActivity activity;

    PrivateNotifyCallback(CircuseeGroupSettingActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Errors are ignored, so the check box keeps its current state.
     */
    @Override
    public void onError(RongIMClient.ErrorCode code) {
    }

    @Override
    public void onSuccess(Conversation.ConversationNotificationStatus status) {
        Log.i("info", "hello====" + status);
        CheckBox checkBox;
        // Only DO_NOT_DISTURB checks the box; every other status clears it.
        if (status.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
            checkBox = this.activity.blockCheck;
            checkBox.setChecked(true);
        } else {
            checkBox = this.activity.blockCheck;
            checkBox.setChecked(false);
        }
    }
}
