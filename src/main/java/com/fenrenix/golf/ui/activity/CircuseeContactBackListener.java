/*
 * Closes the add-friend-from-contacts screen on click by finishing the activity this listener
 * holds.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeContactBackListener implements View.OnClickListener {

	final CircuseeAddFriendFromContactActivity activity;
	CircuseeContactBackListener(CircuseeAddFriendFromContactActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
