package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the tee column closes the score popup and the tee column with it.
 */
class TeeWindowTouchListener implements View.OnTouchListener {
    final ScoringSimpleActivity activity;

    TeeWindowTouchListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.scoringWindowPopup != null && activity.scoringWindowPopup.isShowing()) {
            activity.scoringWindowPopup.dismiss();
        }
        return false;
    }
}
