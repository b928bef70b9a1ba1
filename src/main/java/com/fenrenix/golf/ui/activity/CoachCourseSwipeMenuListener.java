package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class CoachCourseSwipeMenuListener implements SwipeMenuListView.a_2 {
    final CoachAddCourseManagementActivity activity;

    CoachCourseSwipeMenuListener(CoachAddCourseManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, com.fenrenix.golf.util.widget.SwipeMenu.a_2 menu, int index) {
        if (position == 0) {
            Toast.makeText(activity.getApplicationContext(), "至少要保留一条课程明细", Toast.LENGTH_SHORT).show();
        } else {
            activity.courseDetails.remove(position);
            activity.course.setCoursedetailslist(activity.courseDetails);
            activity.adapter.setItems(activity.courseDetails);
        }
    }

}
