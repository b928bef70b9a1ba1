/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CaddyCommentTouchBlocker implements View.OnTouchListener {
    final CaddyCommemtActivity activity;

    CaddyCommentTouchBlocker(CaddyCommemtActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
