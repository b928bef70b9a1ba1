/*
 * Click handler that ends the ConversationActivity it holds by calling finish on it when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConversationCloseListener implements View.OnClickListener {
	final ConversationActivity activity;
	
	ConversationCloseListener(ConversationActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
