/*
 * Handler that marks an invite button as invited when message 222 arrives, and notifies the
 * adapter's parent handler.
 */
package com.fenrenix.golf.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.fenrenix.golf.R;

class InviteResultHandler extends Handler {
	final FriendsAdapter adapter;

	InviteResultHandler(FriendsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj is cast before the switch, so every message sent here must carry a TextView or
		// null.
		TextView view = (TextView) msg.obj;
		switch (msg.what) {
		// 邀请请求
		case 222:
			// Tells the parent handler with message 1004 before restyling the button.
			adapter.parentHandler.sendEmptyMessage(1004);

			view.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
			view.setTextColor(Color.parseColor("#808080"));
			view.setText("已邀请");

			break;
		}
	}
}
