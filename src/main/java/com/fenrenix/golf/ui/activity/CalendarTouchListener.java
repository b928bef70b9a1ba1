/*
 * Forwards every touch on the view to the calendar activity's gesture detector and reports the
 * touch as consumed whenever the detector handles it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CalendarTouchListener implements View.OnTouchListener {
    final CalendarActivity owner;

    CalendarTouchListener(CalendarActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}
