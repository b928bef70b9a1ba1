/*
 * Right title button of custom scoring. It builds the photo menu, then shows menuPopup below the
 * clicked button.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomRightClickListener implements View.OnClickListener {
	final ScoringCustomActivity activity;

	ScoringCustomRightClickListener(ScoringCustomActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoMenu();
		activity.menuPopup.showAsDropDown(v);
	}

}
