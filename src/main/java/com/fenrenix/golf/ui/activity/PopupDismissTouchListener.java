/*
 * On any touch, dismisses the activity's popup if it is showing and clears the reference.
 * Returning false lets the touched view still handle the event.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
    final CoachChooseStudentActivity activity;

    PopupDismissTouchListener(CoachChooseStudentActivity activity) {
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
