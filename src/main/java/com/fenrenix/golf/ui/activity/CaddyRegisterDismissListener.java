/*
 * Click handler that closes the activity's photo popup when one exists and is showing, then asks
 * the image adapter, when set, to redraw its items.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyRegisterDismissListener implements View.OnClickListener {
	final CaddyRegisterActivity activity;
	
	CaddyRegisterDismissListener(CaddyRegisterActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (activity.photoPopup != null && activity.photoPopup.isShowing()) {
			activity.photoPopup.dismiss();
		}
		// This runs even when no popup was open, so each click refreshes the image list.
		if (activity.imageAdapter != null)
			activity.imageAdapter.notifyDataSetChanged();
	}
}
