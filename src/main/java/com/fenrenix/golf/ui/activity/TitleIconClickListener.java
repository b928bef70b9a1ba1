package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the filter screen; its answer comes back under request code 1 with the filter in
 * "testData".
 */
class TitleIconClickListener implements View.OnClickListener {
	final DatingGameActivity activity;

	TitleIconClickListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DatingGameFiltrateSiteActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
