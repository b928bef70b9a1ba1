/*
 * Touch listener on ScoringShowPhotoActivity. The null check lets touches arrive safely while
 * popupWindow is unset, and the isShowing check avoids dismissing a closed popup.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on ScoringShowPhotoActivity's menu closes the menu popup.
 */
class ScoringShowPhotoTouchListener implements View.OnTouchListener {
    final ScoringShowPhotoActivity activity;

    ScoringShowPhotoTouchListener(ScoringShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
