package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The back button simply closes the coach detail screen.
 */
class BackClickListener3 implements View.OnClickListener {
	final CoachDetailActivity activity;
	
	BackClickListener3(CoachDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
