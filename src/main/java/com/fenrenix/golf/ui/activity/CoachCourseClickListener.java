/*
 * Click handler that closes the coach course management screen it was made for, by calling finish
 * on that activity on every tap.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachCourseClickListener implements View.OnClickListener {
    final CoachCourseManagementActivity activity;

    CoachCourseClickListener(CoachCourseManagementActivity coachCourseManagementActivity) {
        this.activity = coachCourseManagementActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
