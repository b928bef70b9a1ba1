/*
 * Click handler that finishes CoachAddCourseManagementActivity without submitting anything.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachCourseCloseListener implements View.OnClickListener {
    final CoachAddCourseManagementActivity activity;

    CoachCourseCloseListener(CoachAddCourseManagementActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
