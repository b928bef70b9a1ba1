/*
 * This is the result of setting a discussion's notification status. onSuccess logs whether the
 * status is DO_NOT_DISTURB and makes blockCheck clickable again. onError does nothing, so
 * blockCheck keeps its current clickable state.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class SetDiscussionNotifyCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
    final CircuseeGroupSettingActivity activity;

    SetDiscussionNotifyCallback(CircuseeGroupSettingActivity activity) {
        this.activity = activity;
    }

        public void onSuccess(Conversation.ConversationNotificationStatus status) {
            boolean isOpen = status.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            Log.i("info", isOpen?"免打扰是否打开============是":"免打扰是否打开============否");
            activity.blockCheck.setClickable(true);
        }

        public void onError(RongIMClient.ErrorCode code) {
        }
}
