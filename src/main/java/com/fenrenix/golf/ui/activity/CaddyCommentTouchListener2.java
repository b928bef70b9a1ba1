/*
 * Returns true for each touch, so the view it is set on consumes every event and its own
 * onTouchEvent is skipped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CaddyCommentTouchListener2 implements View.OnTouchListener {
     final CaddyCommemtActivity activity;

     CaddyCommentTouchListener2(CaddyCommemtActivity caddycommemtactivity) {
    	activity = caddycommemtactivity;
	}

    @Override
	public boolean onTouch(View view, MotionEvent event) {

		return true;
	}
}
