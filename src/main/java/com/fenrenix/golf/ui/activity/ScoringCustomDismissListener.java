/*
 * Dismiss listener that, when its popup closes, also dismisses the activity's scoring popup.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.PopupWindow;

class ScoringCustomDismissListener implements PopupWindow.OnDismissListener {
	final ScoringCustomActivity activity;

	ScoringCustomDismissListener(ScoringCustomActivity scoringcustomactivity) {
		activity = scoringcustomactivity;
	}

	@Override
	public void onDismiss() {
		activity.scoringPopup.dismiss();
	}
}
