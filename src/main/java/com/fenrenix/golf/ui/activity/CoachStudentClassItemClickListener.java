/*
 * On click, passes the completed course at this listener's position to finishCourse and then
 * stores that position in total. The activity is reached through owner.activity.activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.CourseDetaile;

class CoachStudentClassItemClickListener implements View.OnClickListener {
    final BaseActivityDialogListener owner;
    final int position;

    CoachStudentClassItemClickListener(BaseActivityDialogListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.activity.finishCourse((CourseDetaile) owner.activity.activity.completeCourses.get(position));
        // total is written only after finishCourse has returned.
        owner.activity.activity.total = position;
    }

}
