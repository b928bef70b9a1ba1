/*
 * Click handler that finishes HoleInOneActivity, closing that screen when its close control is
 * tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneCloseListener implements View.OnClickListener {
	final HoleInOneActivity activity;

	HoleInOneCloseListener(final HoleInOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
