/*
 * Dismisses the activity's popupWindow on any touch and sets the field to null, so the next check
 * finds no popup. Returning false leaves the touch to the view's normal handling.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoringSimplePopupTouchListener implements View.OnTouchListener {

    final ScoringSimpleActivity activity;
    ScoringSimplePopupTouchListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        return false;
    }
}
