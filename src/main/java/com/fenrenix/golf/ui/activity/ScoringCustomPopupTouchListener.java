/*
 * Touch listener that closes both of the custom scoring screen's popups on any touch and still
 * lets the touch continue.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoringCustomPopupTouchListener implements View.OnTouchListener {
    final ScoringCustomActivity activity;

    ScoringCustomPopupTouchListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both popups are dismissed and cleared together, based only on whether scoringPopup is
        // showing.
        if (this.activity.scoringPopup != null && this.activity.scoringPopup.isShowing()) {
            this.activity.scoringPopup.dismiss();
            this.activity.scoreSelectPopup.dismiss();
            this.activity.scoringPopup = null;
            this.activity.scoreSelectPopup = null;
        }
        // False leaves the touch unconsumed.
        return false;
    }
}
