/*
 * Any touch closes the tee-column popup and the scoring popup if they are showing. The touch
 * itself is not consumed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoringSimpleScoringPopupTouchListener implements View.OnTouchListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleScoringPopupTouchListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.teeColumnPopup != null && activity.teeColumnPopup.isShowing()) {
            activity.teeColumnPopup.dismiss();
            // The field is set to null after dismiss, so other code must check for null or build a
            // new popup before using it.
            activity.teeColumnPopup = null;
        }
        if (activity.scoringWindowPopup != null && activity.scoringWindowPopup.isShowing()) {
            activity.scoringWindowPopup.dismiss();
            activity.scoringWindowPopup = null;
        }
        // Returning false leaves the touch to the view's own handling.
        return false;
    }
}
