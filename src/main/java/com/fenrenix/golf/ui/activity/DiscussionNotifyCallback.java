/*
 * Receives a conversation's notification status from the RongIM client and ticks the activity's
 * blockCheck only when that status is DO_NOT_DISTURB.
 */
package com.fenrenix.golf.ui.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class DiscussionNotifyCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
    final CircuseeGroupSettingActivity activity;

    DiscussionNotifyCallback(CircuseeGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Conversation.ConversationNotificationStatus status) {
        this.activity.blockCheck.setChecked(status.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
    }

    /**
     * On error the checkbox keeps whatever state it already had.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
