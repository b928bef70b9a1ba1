/*
 * Closes the conversation screen by finishing ConversationActivity when the attached view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConversationCloseClickListener2 implements View.OnClickListener {

	final ConversationActivity activity;
	
	ConversationCloseClickListener2(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
