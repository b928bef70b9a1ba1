package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoClickListener3 implements View.OnClickListener {
	final CoachEditInfoActivity activity;

	CoachEditInfoClickListener3(CoachEditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Closes the edit screen; no result is set here.
		activity.finish();
	}
}
