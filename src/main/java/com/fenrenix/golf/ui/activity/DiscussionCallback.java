/*
 * Result callback for a RongIMClient discussion lookup: on success it stores the discussion name
 * on the activity and posts the member id list to the activity's handler as message 1002; errors
 * are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class DiscussionCallback extends RongIMClient.ResultCallback<Discussion>{

	final GroupChatHandler owner;

	DiscussionCallback(GroupChatHandler owner){
		this.owner = owner;
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode){}

	@Override
	public void onSuccess(Discussion discussion){
		owner.activity.extraValue = discussion.getName();
		List<String> memberIdList = discussion.getMemberIdList();
		// An empty member list sends no message, so the handler only hears about discussions that
		// have members.
		if(memberIdList.size() > 0){
			Message msg = owner.activity.handler.obtainMessage(1002);
			msg.obj = discussion.getMemberIdList();
			owner.activity.handler.sendMessage(msg);
		}
	}
}
