/*
 * Touch listener for the caddy comment screen; returning true for every event stops the view's own
 * touch handling from running.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CaddyCommentTouchConsumeListener implements View.OnTouchListener {
     final CaddyCommemtActivity activity;

     CaddyCommentTouchConsumeListener(CaddyCommemtActivity caddycommemtactivity) {
    	activity = caddycommemtactivity;
	}

    @Override
	public boolean onTouch(View view, MotionEvent event) {
		// Consumes the touch event
		return true;
	}

}
