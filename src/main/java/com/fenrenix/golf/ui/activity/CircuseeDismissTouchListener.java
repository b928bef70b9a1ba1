/*
 * Dismisses the activity's popup window on any touch while it is showing, then lets the touch
 * carry on to the view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CircuseeDismissTouchListener implements View.OnTouchListener {
    final CircuseeActivity activity;

    CircuseeDismissTouchListener(CircuseeActivity activity) {
        this.activity = activity;
    }

        public boolean onTouch(View view, MotionEvent event) {
            if(activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
                // Clearing the field marks that no popup is open, so later touches skip the
                // dismiss.
                activity.popupWindow = null;
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
}
