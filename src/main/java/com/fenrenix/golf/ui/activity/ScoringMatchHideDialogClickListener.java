/*
 * Closes the match password dialog if it is showing, hiding an active soft keyboard first;
 * otherwise a click does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ScoringMatchHideDialogClickListener implements View.OnClickListener {
     final ScoringMatchActivity activity;

     ScoringMatchHideDialogClickListener(ScoringMatchActivity scoringmatchactivity) {
    	activity = scoringmatchactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.passwordDialog.isShowing()) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // The token comes from the clicked view, so the keyboard is hidden for that view's
                // window.
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            activity.passwordDialog.dismiss();
        }
    }
}
