/*
 * Updates the add-friend-from-contacts list from messages. Code 111 restyles the TextView in obj
 * as already followed, and code 222 has the hosting activity upload contacts and then refreshes
 * its contact adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.fenrenix.golf.R;

// 通讯录添加好友handler
class CircuseeAddFriendHandler2 extends Handler {
	final CircuseeAddFriendFromContactActivity.ContactFriendAdapter host;

	CircuseeAddFriendHandler2(CircuseeAddFriendFromContactActivity.ContactFriendAdapter adapter) {
		host = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The cast runs before the switch, so every message, code 222 included, must carry a
		// TextView or null in obj.
		TextView tv = (TextView) msg.obj;

		switch (msg.what) {
		case 111:
			tv.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
			tv.setTextColor(Color.parseColor("#808080"));
			tv.setText("已关注");

			break;
		case 222:
			((CircuseeAddFriendFromContactActivity) host.context).uploadContacts();
			((CircuseeAddFriendFromContactActivity) host.context).contactAdapter.notifyDataSetChanged(); // 刷新列表
			break;
		default:
			break;

		}
	}
}
