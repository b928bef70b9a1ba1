/*
 * Click handler that moves input to the age field of CoachRegistActivity: it focuses the field,
 * places the cursor after the trimmed text and opens the soft keyboard for it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CoachRegistAgeFocusListener implements View.OnClickListener {
	final CoachRegistActivity activity;

	CoachRegistAgeFocusListener(final CoachRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.ageEdit.requestFocus();
		activity.ageEdit.selectAll();
		// setSelection replaces the selectAll range with a caret; for text "25 " the trimmed
		// length 2 puts the caret right after "25".
		activity.ageEdit.setSelection(activity.ageEdit.getText().toString().trim().length());

		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
		inputManager.showSoftInput(activity.ageEdit, 0);
	}
}
