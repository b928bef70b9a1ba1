/*
 * Handles a delete tap on a course row by recording the tapped position on the owner's activity,
 * then asking that activity to confirm removing that course for the current student.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.adapter.CoachCourseAdapter;

class CoachCoursePickListener implements CoachCourseAdapter.OnDeleteClickListener {
    final CoachStudentDetailHandler owner;

    CoachCoursePickListener(CoachStudentDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDelete(int position) {
        // The position also indexes surplusCourses below, so it must lie within that list or get()
        // throws.
        owner.activity.selectedCourse = position;
        owner.activity.confirmDeleteStudent(owner.activity.student.getStudentId(), owner.activity.surplusCourses.get(position).get_id());
    }
}
