/*
 * Click handler that closes the calendar screen by finishing the activity passed to its
 * constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CalendarCloseListener implements View.OnClickListener {
    final CalendarActivity activity;

    CalendarCloseListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
