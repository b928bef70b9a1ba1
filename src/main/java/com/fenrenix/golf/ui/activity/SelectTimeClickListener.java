/*
 * The button hides the soft keyboard, then shows the time-picker popup at the bottom of the
 * window.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SelectTimeClickListener implements View.OnClickListener {
    final BookDetailsStadiumActivity activity;

    SelectTimeClickListener(BookDetailsStadiumActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
            // Gravity 80 is Gravity.BOTTOM, and the offsets are 0, 0.
            activity.timerPopup.showAtLocation(view, 80, 0, 0);
        }
}
