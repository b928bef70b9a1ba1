/*
 * On each click, appends a blank course section to the activity's detail list, stores that list in
 * the course and refreshes the adapter with it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.CourseDetaile;

class CoachAddCourseClickListener implements View.OnClickListener {

    final CoachAddCourseManagementActivity activity;

    CoachAddCourseClickListener(CoachAddCourseManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CourseDetaile courseDetaile = new CourseDetaile();
        // Section and abstract start as empty strings rather than unset, so the new row has text
        // values to show and edit.
        courseDetaile.setCourse_section("");
        courseDetaile.setCourse_abstract("");
        activity.courseDetails.add(courseDetaile);
        activity.course.setCoursedetailslist(activity.courseDetails);
        //设置适配器
        activity.adapter.updateData(activity.courseDetails);
    }
}
