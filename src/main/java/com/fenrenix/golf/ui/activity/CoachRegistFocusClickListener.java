/*
 * On click, focuses the activity's bestEdit field, selects its text and shows the soft keyboard
 * for it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CoachRegistFocusClickListener implements View.OnClickListener {
    final CoachRegistActivity activity;

    CoachRegistFocusClickListener(CoachRegistActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            // Focus is requested first because the selection and the soft keyboard both act on the
            // focused field.
            activity.bestEdit.requestFocus();
            activity.bestEdit.setSelection(activity.bestEdit.getText().toString().trim().length());
            // After this call the whole text is selected, so typing replaces it.
            activity.bestEdit.selectAll();
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.bestEdit, 0);
        }
}
