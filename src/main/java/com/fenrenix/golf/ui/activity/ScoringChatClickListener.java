/*
 * Opens a chat-room conversation for the screen's player group through the RongIM SDK when
 * clicked, titled "@golf记分比赛" in both branches.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 聊天按钮点击事件监听
 */
class ScoringChatClickListener implements View.OnClickListener {

	final ScoringSimpleActivity activity;

	ScoringChatClickListener(ScoringSimpleActivity simpleActivity) {
		activity = simpleActivity;
	}
	
	@Override
	public void onClick(View v) {
		// A blank scoring match id falls back to the group's room id as the chat room target;
		// otherwise the match id is the target.
		if(StringUtils.isBlank(this.activity.playerGroup.getScoringMatchId())){
			// 聊天室
			RongIM.getInstance().startConversation(this.activity, Conversation.ConversationType.CHATROOM, this.activity.playerGroup.getRoomId(), "@golf记分比赛");
		}else{//比赛id
			RongIM.getInstance().startConversation(this.activity, Conversation.ConversationType.CHATROOM, this.activity.playerGroup.getScoringMatchId(), "@golf记分比赛");
		}
	}

}
