/*
 * Touch listener for the custom scoring card's scroll view. While the finger moves, it gives focus
 * to the scroll view and hides the soft keyboard. It never consumes the touch.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ScoringCustomScrollTouchListener implements View.OnTouchListener {
    final ScoringCustomActivity activity;

    ScoringCustomScrollTouchListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent arg1) {
        // Only ACTION_MOVE acts, so a tap or the first touch-down leaves focus and keyboard as
        // they are.
        if (arg1.getAction() == MotionEvent.ACTION_MOVE) {
            activity.scoringCardScroll.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        }
        // Returning false keeps normal scrolling working.
        return false;
    }
}
