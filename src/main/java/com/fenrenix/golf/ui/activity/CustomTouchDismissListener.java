/*
 * Closes the score-selection popup and the scoring popup together whenever the first is showing.
 * Both references are cleared so they have to be built again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CustomTouchDismissListener implements View.OnTouchListener {
    private final ScoringCustomActivity activity;

    CustomTouchDismissListener(final ScoringCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (activity.scoreSelectPopup != null
                && activity.scoreSelectPopup.isShowing()) {
            activity.scoreSelectPopup.setFocusable(true);
            activity.scoreSelectPopup.dismiss();
            activity.scoringPopup.dismiss();
            activity.scoreSelectPopup = null;
            activity.scoringPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling.
        return false;
    }
}
