/*
 * Dismisses the activity's popup window on any touch of the bound view and clears the reference.
 * It returns false, so the touch is not consumed and still reaches the view's normal handling.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CaddyUserTouchListener implements View.OnTouchListener {

    final CaddyUserMainActivity activity;

    CaddyUserTouchListener(CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.popupWindow != null
                && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        return false;
    }
}
