/*
 * Closes the activity's popup when it is showing and sets the field to null; a popup that exists
 * but is hidden stays assigned.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeMatchDismissListener implements View.OnClickListener {

	final CircuseeMatchSituationActivity activity;

	CircuseeMatchDismissListener(CircuseeMatchSituationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}

	}

}
