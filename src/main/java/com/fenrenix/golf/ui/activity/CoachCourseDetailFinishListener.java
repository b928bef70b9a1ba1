/*
 * Closes the CoachCourseDetailActivity given to the constructor by calling finish() whenever the
 * attached view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachCourseDetailFinishListener implements View.OnClickListener {
    private final CoachCourseDetailActivity activity;

    CoachCourseDetailFinishListener(CoachCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
