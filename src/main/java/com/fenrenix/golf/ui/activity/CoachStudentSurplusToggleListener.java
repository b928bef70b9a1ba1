/*
 * Switches the course screen to status 1 when its toggle becomes checked, then reloads it;
 * unchecking does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import java.util.ArrayList;

class CoachStudentSurplusToggleListener implements CompoundButton.OnCheckedChangeListener {

    final CoachStudentClassSurplusAndCompleteActivity activity;

    CoachStudentSurplusToggleListener(CoachStudentClassSurplusAndCompleteActivity coachStudentClassSurplusAndCompleteActivity) {
        this.activity = coachStudentClassSurplusAndCompleteActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // page and completeCourses are reset before loadCourses, so the reload starts from
            // page 1 with an empty list.
            this.activity.status = 1;
            this.activity.page = 1;
            this.activity.completeCourses = new ArrayList();
            this.activity.loadCourses();
        }
    }

}
