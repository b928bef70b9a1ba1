/*
 * Touch listener for CaddyCommemtActivity that returns true for every event, so it consumes each
 * touch and the view's own touch and click handling never runs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CaddyCommentTouchListener3 implements View.OnTouchListener {
   final CaddyCommemtActivity activity;

   CaddyCommentTouchListener3(CaddyCommemtActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
