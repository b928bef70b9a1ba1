/*
 * Opens the caddy's unbind confirmation dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
	final CaddyPersonalCenterActivity activity;

	ShowDialogClickListener(CaddyPersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// initUnbindDialog runs on every click before unbindDialog is shown, so show() uses what
		// it has just set up.
		activity.initUnbindDialog();
		activity.unbindDialog.show();
	}
}
