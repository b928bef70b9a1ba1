/*
 * Click handler that finishes CoachScheduleActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachScheduleCloseListener implements View.OnClickListener {
    final CoachScheduleActivity activity;

    CoachScheduleCloseListener(CoachScheduleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
