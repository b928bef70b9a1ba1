package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Opens the leave-a-message dialog of the searched friend's detail screen.
 */
class SearchFriendDetailClickListener implements View.OnClickListener {
	final CircuseeSearchFriendDetailActivity activity;

	SearchFriendDetailClickListener(CircuseeSearchFriendDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showRelayDialog();
		activity.relayDialog.show();
	}
}
