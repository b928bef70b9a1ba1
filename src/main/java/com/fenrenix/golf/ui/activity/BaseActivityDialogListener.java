/*
 * Responds to a course adapter's homework event for one row by opening a custom dialog on the
 * holder's activity, passing the row position on to one of the dialog's click listeners.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.adapter.CourseAdapter.HomeworkListener;

class BaseActivityDialogListener implements HomeworkListener {

    final CourseListHolder activity;

    BaseActivityDialogListener(CourseListHolder activity) {
        this.activity = activity;
    }

    public void onHomework(int position) {
        activity.activity.showCustomDialog(activity.activity, "", "", "", "", new CoachStudentClassItemClickListener(this,
              position), new TkNoOpClickListener(this));
    }
}
