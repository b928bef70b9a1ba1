/*
 * Shows the activity's shared popup menu as a dropdown, anchored below whichever view was clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyUserMenuClickListener implements View.OnClickListener {

	final CaddyUserMainActivity activity;

	CaddyUserMenuClickListener(CaddyUserMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.showAsDropDown(v);
	}
}
