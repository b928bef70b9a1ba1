/*
 * Closes the report screen when the back control is clicked, returning to the previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeReportBackListener implements View.OnClickListener {
	final CircuseeReportActivity activity;
	
	CircuseeReportBackListener(final CircuseeReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
