/*
 * The button opens the group's chat as a RongIM chatroom conversation titled "@golf记分比赛".
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 球场界面click事件发送群组消息
 *
 */
class ScoringSimpleChatClickListener implements View.OnClickListener {

    final ScoringSimpleActivity activity;

    ScoringSimpleChatClickListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The player group's room id is the conversation target.
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.CHATROOM, activity.playerGroup.getRoomId(), "@golf记分比赛");

    }
}
