/*
 * Click listener that sets a group size of 4, builds the tee-colour popup, and shows it over the
 * clicked view's window.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringShowPopupListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringShowPopupListener(ScoringActivity scoringactivity) {
		activity = scoringactivity;
	}

	@Override
	public void onClick(View v) {
		activity.groupSize = 4;
		activity.showTeeColorPopup();
		// Shown with gravity flags 85 and no offset.
		activity.teeColorPopup.showAtLocation(v, 85, 0, 0);
	}
}
