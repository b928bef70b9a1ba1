/*
 * Calls the hot line through the activity held by the confirm call-out listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final ConfirmCallOutClickListener holder;

	RefreshClickListener(ConfirmCallOutClickListener listener) {
		this.holder = listener;
	}

	@Override
	public void onClick(View v) {
		// The activity is reached through the holder's field, so it has no reference of its own.
		holder.activity.callHotPhone();
	}
}
