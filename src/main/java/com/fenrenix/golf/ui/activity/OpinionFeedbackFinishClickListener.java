/*
 * Finishes the OpinionFeedbackActivity it was given when its view is clicked, which closes that
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OpinionFeedbackFinishClickListener implements View.OnClickListener {

	final OpinionFeedbackActivity activity;
	
	OpinionFeedbackFinishClickListener(OpinionFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
