/*
 * Leaves the coach edit screen by finishing the activity when the button is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoExitClickListener implements View.OnClickListener {
	final CoachEditInfoActivity activity;

	CoachEditInfoExitClickListener(CoachEditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
