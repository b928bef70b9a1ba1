/*
 * Click handler that finishes the insurance notice activity without inspecting which view was
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class InsureNoticeCloseListener implements View.OnClickListener {

	final InsureNoticeOutApplicantActivity activity;
	
	InsureNoticeCloseListener(InsureNoticeOutApplicantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
