/*
 * Finishes CircuseeMatchActivity when its back view is clicked, closing that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeMatchBackListener implements View.OnClickListener {

	final CircuseeMatchActivity activity;
	CircuseeMatchBackListener(CircuseeMatchActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
