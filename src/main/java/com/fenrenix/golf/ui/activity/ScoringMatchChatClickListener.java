package com.fenrenix.golf.ui.activity;

import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class ScoringMatchChatClickListener implements View.OnClickListener {
    final ScoringMatchOutsActivity activity;

    ScoringMatchChatClickListener(ScoringMatchOutsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the chat room keyed by eventId. The last argument is the title shown for the
        // conversation.
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.CHATROOM, activity.eventId, "@golf多组赛事");
    }
}
