/*
 * Closes the personal center's unbind dialog on click, and does nothing when the dialog is not
 * showing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 关闭对话框
 */
class CaddyCenterDismissListener implements View.OnClickListener {

	final CaddyPersonalCenterActivity activity;

	CaddyCenterDismissListener(CaddyPersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.unbindDialog.isShowing()) {
			activity.unbindDialog.dismiss();
		}

	}

}
