/*
 * Click handler that starts MainActivity from a ScoringMainActivity and then finishes that
 * activity, so the scoring screen is closed instead of kept behind it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainReturnClickListener implements View.OnClickListener {
	final ScoringMainActivity dialog;

	MainReturnClickListener(ScoringMainActivity dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.dialog, MainActivity.class);
		this.dialog.startActivity(intent);
		this.dialog.finish();
	}
}
