/*
 * Checkbox listener for one friend row in the group chat starter: checking adds the friend's id to
 * the activity's member ids, or, when targetId equals "发起聊天", adds the id and name to the
 * adapter's chat lists instead; unchecking removes them again.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.FriendsInfo;

class FriendCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CircuseeGroupChatStartActivity.FriendAdapter adapter ;
	final int position;
	FriendCheckListener(CircuseeGroupChatStartActivity.FriendAdapter adapter ,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The button's tag keys positionMap, so a tag that is already present is not added a
			// second time.
			if (!adapter.positionMap.containsKey(buttonView.getTag())) {
				adapter.positionMap.put((Integer) buttonView.getTag(), position);
				// 选中时框中
				if (buttonView.getTag().equals(position)
						) {
					if (!adapter.activity.targetId.equals("发起聊天")) {
						adapter.activity.memberIds.add(((FriendsInfo) adapter.friends.get(position)).userId);
					} else {
						adapter.chatUserIds.add(((FriendsInfo) adapter.friends.get(position)).userId);
						adapter.chatUserNames.add(((FriendsInfo) adapter.friends.get(position)).friends_name);
					}
				}
			}
		} else {
			// Removal runs without a containsKey check, and the id and name are removed only when
			// the tag equals this listener's position.
			adapter.positionMap.remove((Integer) buttonView.getTag());
			// 中框中取消时
			if (buttonView.getTag().equals(position)
					) {
				if (!adapter.activity.targetId.equals("发起聊天")) {
					adapter.activity.memberIds.remove(((FriendsInfo) adapter.friends.get(position)).userId);
				} else {
					adapter.chatUserIds.remove(((FriendsInfo) adapter.friends.get(position)).userId);
					adapter.chatUserNames.remove(((FriendsInfo) adapter.friends.get(position)).friends_name);
				}
			}
		}
	}
}
