/*
 * Click handler that closes the activity's order dialog, and does nothing when that dialog is not
 * showing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDetailDismissListener implements View.OnClickListener {
	final CaddyDetailActivity activity;
	
	CaddyDetailDismissListener(CaddyDetailActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// Checking isShowing first means a click on an already closed dialog has no effect.
		if (activity.orderDialog.isShowing()) {
			activity.orderDialog.dismiss();
		}
	}
}
