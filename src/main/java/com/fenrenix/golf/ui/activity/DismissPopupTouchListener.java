/*
 * Closes whichever of the scoring screen's two popups is showing when the view is touched, and
 * restores full window opacity for each one it closes. Every touch is consumed, whether or not a
 * popup was open.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DismissPopupTouchListener implements View.OnTouchListener {
    final ScoringSimpleActivity owner;

    DismissPopupTouchListener(ScoringSimpleActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.scoringWindowPopup != null && owner.scoringWindowPopup.isShowing()) {
            owner.scoringWindowPopup.setFocusable(true);
            owner.scoringWindowPopup.dismiss();
            // Clearing the field means later touches find null and skip this block.
            owner.scoringWindowPopup = null;
            WindowManager.LayoutParams params = owner.getWindow().getAttributes();
            // An alpha of 1 makes the window fully opaque again; it is set in each block, so
            // closing either popup alone restores it.
            params.alpha = 1f;
            owner.getWindow().setAttributes(params);
        }

        if (owner.teeColumnPopup != null && owner.teeColumnPopup.isShowing()) {
            owner.teeColumnPopup.dismiss();
            owner.teeColumnPopup = null;
            WindowManager.LayoutParams params = owner.getWindow().getAttributes();
            params.alpha = 1f;
            owner.getWindow().setAttributes(params);
        }
        // Returning true consumes every touch, even when no popup was open, so the view gets no
        // further touch handling.
        return true;
    }
}
