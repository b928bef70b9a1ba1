/*
 * Click handler for one contact row in the add-friend list, chosen by the row's status: 1, 4 and 5
 * open CircuseeAddAttentionActivity for a result, 0 starts an invite thread, and any other status
 * does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.FriendsInfo;

class CircuseeFriendAddListener implements View.OnClickListener {
	final CircuseeAddFriendFromContactActivity.ContactFriendAdapter owner;
	final int position;
	
	CircuseeFriendAddListener(CircuseeAddFriendFromContactActivity.ContactFriendAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	public void onClick(View v) {
		if (((FriendsInfo) owner.friends.get(position)).status == 1
				|| ((FriendsInfo) owner.friends.get(position)).status == 4
				|| ((FriendsInfo) owner.friends.get(position)).status == 5) {
			// The contact's mobile goes out as userId and _id as hid, and the result returns under
			// request code 1234, so owner.context must be a CircuseeAddFriendFromContactActivity
			// or the cast throws.
			Intent intent = new Intent(owner.context,
					CircuseeAddAttentionActivity.class);
			intent.putExtra("userId", ((FriendsInfo) owner.friends.get(position)).mobile);
			intent.putExtra("hid", ((FriendsInfo) owner.friends.get(position))._id);
			((CircuseeAddFriendFromContactActivity) owner.context)
					.startActivityForResult(intent, 1234);
		} else if (((FriendsInfo) owner.friends.get(position)).status == 0) {
			// 点击按钮邀请
			owner.new InviteThread(((FriendsInfo) owner.friends.get(position)).mobile,
					position).start();
		}
	}
}
