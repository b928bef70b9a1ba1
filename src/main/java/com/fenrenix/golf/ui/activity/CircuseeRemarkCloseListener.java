/*
 * Click handler that finishes CircuseeSettingRemarkNameActivity, closing the remark name screen
 * with no further step.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeRemarkCloseListener implements View.OnClickListener {
	final CircuseeSettingRemarkNameActivity activity;

	CircuseeRemarkCloseListener(final CircuseeSettingRemarkNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
