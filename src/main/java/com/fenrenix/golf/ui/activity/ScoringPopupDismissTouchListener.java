/*
 * Touch handler that dismisses the activity's tee colour popup if it is showing, then drops the
 * reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoringPopupDismissTouchListener implements View.OnTouchListener {
    final ScoringActivity activity;

    ScoringPopupDismissTouchListener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.teeColorPopup != null && activity.teeColorPopup.isShowing()) {
            activity.teeColorPopup.dismiss();
            activity.teeColorPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
