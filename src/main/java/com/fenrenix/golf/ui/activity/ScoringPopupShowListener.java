/*
 * Click handler that sets the group size to 2, prepares the tee color popup, and shows it at the
 * bottom right of the clicked view's window.
 */
package com.fenrenix.golf.ui.activity;

import android.view.Gravity;
import android.view.View;

class ScoringPopupShowListener implements View.OnClickListener {
	final ScoringActivity activity;
	
	ScoringPopupShowListener(ScoringActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.groupSize = 2;
		activity.showTeeColorPopup();
		activity.teeColorPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
	}
}
