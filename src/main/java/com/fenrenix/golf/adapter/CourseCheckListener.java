/*
 * Keeps a CoachCourse's bind flag in step with a checkbox. When the checked state changes, it
 * looks up the course at a fixed position in CoachCourseAdapter2's courses list and sets that
 * course's bind flag to the new state.
 */
package com.fenrenix.golf.adapter;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.CoachCourse;

class CourseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CoachCourseAdapter2 adapter;
    final int position;

    CourseCheckListener(CoachCourseAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CoachCourse course;
        if(isChecked){
            // The position was fixed when the listener was created, so adapter.courses must still
            // hold the same course at that index when the box is toggled.
            course = (CoachCourse) adapter.courses.get(position);
            course.setBind(true);

        }
        else{
            course = (CoachCourse) adapter.courses.get(position);
            course.setBind(false);
        }
    }
}
