/*
 * Handles a click on the caddy detail order dialog: it clears needOrderDialog and, only while the
 * dialog is still showing, closes it and starts CollectCaddyThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyDetailCallDismissListener implements View.OnClickListener {
	final CaddyDetailActivity activity;

	CaddyDetailCallDismissListener(CaddyDetailActivity caddydetailactivity) {
		activity = caddydetailactivity;
	}

	@Override
	public void onClick(View v) {
		// Cleared even when the dialog is no longer showing.
		activity.needOrderDialog = false;
		if (activity.orderDialog.isShowing()) {
			activity.orderDialog.dismiss();
			// The thread goes to startThreadDialog before start() is called.
			Thread tOrder = activity.new CollectCaddyThread();
			activity.startThreadDialog(R.string.common_waiting_please, tOrder);
			tOrder.start();
		}
	}
}
