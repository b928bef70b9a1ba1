/*
 * Touch listener that closes ScoringCustomActivity's menu popup if it is showing and nulls the
 * field. It returns false so the touch still reaches the view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoringCustomTouchListener implements View.OnTouchListener {
    final ScoringCustomActivity activity;

    ScoringCustomTouchListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if ((activity.menuPopup != null) && (activity.menuPopup.isShowing())) {
            activity.menuPopup.dismiss();
            activity.menuPopup = null;
        }
        return false;
    }
}
