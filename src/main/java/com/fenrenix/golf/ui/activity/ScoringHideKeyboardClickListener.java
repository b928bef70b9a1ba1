/*
 * Hides the soft keyboard when a view on the add-player scoring screen is tapped. The tapped
 * view's window token tells the input method service which window to act on.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ScoringHideKeyboardClickListener implements View.OnClickListener {

    final ScoringAddPlayer activity;

    ScoringHideKeyboardClickListener(ScoringAddPlayer act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
