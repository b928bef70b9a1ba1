package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes the feedback activity it was built with.
 */
class FinishClickListener3 implements View.OnClickListener {

	final OpinionFeedbackActivity activity;
	
	FinishClickListener3(OpinionFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
