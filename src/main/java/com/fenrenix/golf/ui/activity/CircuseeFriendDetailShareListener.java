/*
 * On click, runs the detail activity's showRelayDialog and then shows its relayDialog, in that
 * order.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeFriendDetailShareListener implements View.OnClickListener {
	final CircuseeFriendDetailActivity activity;

	CircuseeFriendDetailShareListener(CircuseeFriendDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showRelayDialog();
		activity.relayDialog.show();
	}

}
