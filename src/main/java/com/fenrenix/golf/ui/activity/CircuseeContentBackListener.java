package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Back button of the contacts screen: closes it.
 */
class CircuseeContentBackListener implements View.OnClickListener {
	final CircuseeContentActivity activity;

	CircuseeContentBackListener(CircuseeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
