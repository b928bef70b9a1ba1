package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Search box of the contacts screen: while it has the focus the list's search header shows in
 * place of the middle layout.
 */
class CircuseeSearchFocusListener implements View.OnFocusChangeListener {
	final CircuseeContentActivity activity;

	CircuseeSearchFocusListener(CircuseeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.headerLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
		activity.middleLayout.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
	}
}
