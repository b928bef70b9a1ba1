/*
 * Click handler that records time slot 1 in the coach registration activity and then shows its
 * shared time picker.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachRegistStepClickListener implements View.OnClickListener {
    final CoachRegistActivity activity;

    CoachRegistStepClickListener(CoachRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before show(), so code that reads timeIndex after a time is picked sees slot 1.
        this.activity.timeIndex = 1;
        this.activity.timePicker.show();
    }
}
