/*
 * Holds the one ChoosesFriendsActivity it was built for; a click calls finish on that instance
 * only.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes ChoosesFriendsActivity when the view is clicked.
 */
class ChoosesFriendsFinishClickListener implements View.OnClickListener {
	final ChoosesFriendsActivity activity;

	ChoosesFriendsFinishClickListener(ChoosesFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
