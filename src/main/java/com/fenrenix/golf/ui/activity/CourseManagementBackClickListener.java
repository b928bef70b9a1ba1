/*
 * Click handler that finishes the course management activity it holds, so a tap on the attached
 * view closes that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CourseManagementBackClickListener implements View.OnClickListener {
    final CoachCourseManagementActivity activity;

    CourseManagementBackClickListener(CoachCourseManagementActivity coachCourseManagementActivity) {
        this.activity = coachCourseManagementActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
