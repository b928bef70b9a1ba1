/*
 * Entry in the circle screen's popup: it dismisses the popup, then opens the add-friend screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CircuseePopupAddFriendListener implements View.OnClickListener {
	final CircuseeActivity activity;

	CircuseePopupAddFriendListener(final CircuseeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		Intent intent = new Intent();
		// The target class is set against the application context, but the start still goes
		// through the activity.
		intent.setClass(activity.getApplicationContext(), CircuseeAddFriendActivity.class);
		activity.startActivity(intent);
	}
}
