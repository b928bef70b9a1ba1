/*
 * Click listener that closes the message-details screen by finishing its activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MessagDetailCloseListener implements View.OnClickListener {
	final MessagDetailActivity activity;

	MessagDetailCloseListener(MessagDetailActivity messagdetailactivity) {
		activity = messagdetailactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
