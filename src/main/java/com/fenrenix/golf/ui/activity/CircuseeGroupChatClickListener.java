/*
 * Handles the friend picker's confirm button. With targetId 发起聊天 it opens a new chat from the
 * adapter's selected users. Otherwise it adds activity.memberIds to the existing discussion
 * targetId or, for a private conversation, starts a new discussion from them.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class CircuseeGroupChatClickListener implements View.OnClickListener {
	final CircuseeGroupChatStartActivity activity;

	CircuseeGroupChatClickListener(final CircuseeGroupChatStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.i("info", "userIds==========" + activity.adapter.chatUserIds.toString());
		
		if (activity.targetId.equals("发起聊天")) {
			// Two or more users make a discussion titled 未命名. Exactly one user opens a private
			// chat with that user's id and name and leaves this screen open. No users shows a
			// toast.
			if (activity.adapter.chatUserIds.size() > 1) {
				Log.i("info", "============" + activity.adapter.chatUserIds.toString());
				RongIM.getInstance().createDiscussionChat(activity, activity.adapter.chatUserIds, "未命名");
				activity.finish();
			} else if (activity.adapter.chatUserIds.size() == 1) {
				RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, activity.adapter.chatUserIds.get(0), activity.adapter.chatUserNames.get(0));
			} else {
				Toast.makeText(activity, "你还没有选择好友", Toast.LENGTH_SHORT).show();
			}
		} else {// 已存在讨论组
			if (activity.memberIds.size() > 0 && !activity.conversationType.equals("PRIVATE")) {
				RongIM.getInstance().getRongIMClient().addMemberToDiscussion(activity.targetId, activity.memberIds, new ImOperationCallback(CircuseeGroupChatClickListener.this));
			} else {
				// Reached only for a PRIVATE conversation or an empty selection. A PRIVATE
				// conversation always creates a new discussion, even when memberIds is empty.
				if (activity.memberIds.size() < 1 && !activity.conversationType.equals("PRIVATE")) {
					Toast.makeText(activity, "请选择好友或返回!", Toast.LENGTH_SHORT).show();
				} else {
					RongIM.getInstance().createDiscussionChat(activity, activity.memberIds, "未命名");
					activity.finish();
				}
			}
		}

	}
}
