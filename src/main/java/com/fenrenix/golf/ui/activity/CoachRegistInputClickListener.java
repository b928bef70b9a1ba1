/*
 * Puts the price field into edit mode: it gives the field focus, places the cursor and opens the
 * soft keyboard.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CoachRegistInputClickListener implements View.OnClickListener {
    final CoachRegistActivity activity;

    CoachRegistInputClickListener(CoachRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.priceEdit.requestFocus();
        activity.priceEdit.selectAll();
        // setSelection replaces the selectAll above, leaving a single cursor at the trimmed text
        // length. For "  80" that is index 2, which is before the digits.
        activity.priceEdit.setSelection(activity.priceEdit.getText().toString().trim().length());
        // "input_method" is the system service name for the input method manager.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        imm.showSoftInput(activity.priceEdit, 0);
    }
}
