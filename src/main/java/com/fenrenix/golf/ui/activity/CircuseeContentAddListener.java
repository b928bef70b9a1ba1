package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Add button of the contacts screen: opens the add-friend screen.
 */
class CircuseeContentAddListener implements View.OnClickListener {
	final CircuseeContentActivity activity;

	CircuseeContentAddListener(CircuseeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CircuseeAddFriendActivity.class));
	}
}
