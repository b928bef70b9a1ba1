/*
 * Sets timeIndex to 2 before showing the activity's timePicker. Any code that reads timeIndex
 * after a time is picked therefore sees 2 for this button.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachRegistClickListener implements View.OnClickListener {
    final CoachRegistActivity activity;

    CoachRegistClickListener(CoachRegistActivity coachRegistActivity) {
        this.activity = coachRegistActivity;
    }

    @Override
    public void onClick(View v) {
        activity.timeIndex = 2;
        activity.timePicker.show();
    }
}
