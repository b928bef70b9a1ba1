/*
 * Checks whether any course in the list is marked as bound. If one is, the binding is submitted;
 * if none is, a short toast asks the user to pick a course first.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.CoachCourse;

class CoachStudentBindClickListener implements View.OnClickListener {

    final CoachStudentBindClassActivity activity;

    CoachStudentBindClickListener(CoachStudentBindClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.courses.size(); i++) {
            if (((CoachCourse) activity.courses.get(i)).isBind())
                activity.changed = true;
        }
        if (activity.changed) {
            activity.submitBinding();
        } else {
            Toast.makeText(activity, "请先选择要绑定的课程", Toast.LENGTH_SHORT).show();
        }
    }
}
