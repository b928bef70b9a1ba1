/*
 * Touch listener that consumes every touch on its view by returning true, so the view's own touch
 * and click handling never runs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CaddyCommentTouchListener implements View.OnTouchListener {
    final CaddyCommemtActivity activity;

    CaddyCommentTouchListener(CaddyCommemtActivity ctx) {
        activity = ctx;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
