/*
 * Handles message 999, which carries the TextView of a fan row. It shows a success toast in the
 * adapter's context, then marks that label as followed: grey text, the "yes" background, and
 * clicks turned off.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;

class FansFollowHandler extends Handler {

	final CircuseeMyFansActivity.FansAdapter host;
	
	FansFollowHandler(CircuseeMyFansActivity.FansAdapter host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 999) {
			TextView tv = (TextView) msg.obj;
			Toast.makeText(host.context, "添加成功", Toast.LENGTH_SHORT).show();
			
			tv.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
			tv.setTextColor(Color.parseColor("#8f8f8f"));
			tv.setText("已关注");
			tv.setClickable(false);
		}
	}

}
