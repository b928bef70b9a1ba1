/*
 * Opens the group settings screen for the current chat: it reads targetId from the first
 * fragment's Uri, stores it on the activity, and sends it with the title and the conversation type
 * DISCUSSION.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.fragment.UriFragment;

class ConversationGroupClickListener implements View.OnClickListener {
	final ConversationActivity activity;

	ConversationGroupClickListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Expects the first fragment in the manager to be a UriFragment; any other type makes this
		// cast throw ClassCastException.
		UriFragment fragment = (UriFragment) this.activity.getSupportFragmentManager().getFragments().get(0);
		fragment.getUri();
		this.activity.targetId = fragment.getUri().getQueryParameter("targetId");
		Intent intent = new Intent();
		intent.setClass(this.activity, CircuseeGroupSettingActivity.class);
		intent.putExtra("targetId", this.activity.targetId);
		intent.putExtra("title", this.activity.title);
		intent.putExtra("ConversationType", "DISCUSSION");
		this.activity.startActivity(intent);
	}
}
