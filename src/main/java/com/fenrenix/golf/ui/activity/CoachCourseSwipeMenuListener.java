/*
 * Deletes a course detail row from the swipe menu, except at position 0; that row is kept so at
 * least one detail remains, as the toast says. After a removal, the list is written back to the
 * course and handed to the adapter. The menu index argument is not used.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class CoachCourseSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
    final CoachAddCourseManagementActivity activity;

    CoachCourseSwipeMenuListener(CoachAddCourseManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder menu, int index) {
        if (position == 0) {
            Toast.makeText(activity.getApplicationContext(), "至少要保留一条课程明细", Toast.LENGTH_SHORT).show();
        } else {
            // remove(int) shifts the later rows down, so each following row's position drops by
            // one.
            activity.courseDetails.remove(position);
            activity.course.setCoursedetailslist(activity.courseDetails);
            activity.adapter.updateData(activity.courseDetails);
        }
    }

}
