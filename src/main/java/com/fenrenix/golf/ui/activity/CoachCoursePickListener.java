package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.adapter.CoachCourseAdapter;

class CoachCoursePickListener implements CoachCourseAdapter.OnDeleteClickListener {
    final StudentDetailHandler owner;

    CoachCoursePickListener(StudentDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDelete(int position) {
        // The index is stored before deleting, and position must be a valid surplusCourses index.
        owner.activity.selectedCourseIndex = position;
        owner.activity.deleteCourse(owner.activity.student.getStudentId(), owner.activity.surplusCourses.get(position).get_id());
    }
}
