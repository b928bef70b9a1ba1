/*
 * Click handler that opens the discussion settings screen for the callback's activity. It passes
 * the target id, the title and the conversation type "DISCUSSION", and waits for a result with
 * request code 1.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CircuseeGroupOpenListener implements View.OnClickListener {
	final ConversationDiscussionCallback holder;

	CircuseeGroupOpenListener(final ConversationDiscussionCallback holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(holder.activity, CircuseeGroupSettingActivity.class);
		intent.putExtra("targetId", holder.activity.targetId);
		intent.putExtra("title", holder.activity.title);
		intent.putExtra("ConversationType", "DISCUSSION");
		holder.activity.startActivityForResult(intent, 1);
	}
}
