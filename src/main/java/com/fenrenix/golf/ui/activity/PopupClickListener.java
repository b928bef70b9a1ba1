/*
 * On click, has a ScoringControlActivity build its popup menu first and then shows that activity's
 * popupWindow anchored below the clicked view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
	final ScoringControlActivity dialog;

	PopupClickListener(ScoringControlActivity dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.dialog.showPopupMenu();
		this.dialog.popupWindow.showAsDropDown(v);
	}
}
