/*
 * Focus listener for the course search field that acts only when focus is lost; gaining focus
 * leaves the keyboard alone.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The search field hides the keyboard when it loses focus.
 */
class GolfClubSearchFocusListener implements View.OnFocusChangeListener {
	final GolfClubListActivity activity;

	GolfClubSearchFocusListener(GolfClubListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// The field's own window token is used, so the keyboard of the window holding it is
			// hidden; flag 0 asks for no special hiding mode.
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
