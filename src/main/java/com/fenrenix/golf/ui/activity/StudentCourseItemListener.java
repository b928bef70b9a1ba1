/*
 * Handles the two item callbacks of CourseAdapter for the student course list, and both look up
 * completeCourses by the clicked position. onBook opens StudentShowHomeworkActivity for that
 * course's reservation id. onCancel stores the position and opens StudentSubscribeCoachActivity
 * for a result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;

import com.fenrenix.golf.entity.CourseDetaile;
import com.fenrenix.golf.adapter.CourseAdapter;

class StudentCourseItemListener implements CourseAdapter.OrderListener {
    final CourseListHolder owner;

    StudentCourseItemListener(CourseListHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onBook(int position) {
        Intent intent = new Intent(this.owner.activity, StudentShowHomeworkActivity.class);
        // position must be a valid index into completeCourses, and that list must match the
        // adapter's order, or another course is opened.
        intent.putExtra("reservationId", ((CourseDetaile) this.owner.activity.completeCourses.get(position)).getReservationId());
        this.owner.activity.startActivity(intent);
    }

    @Override
    public void onCancel(int position) {
        // Saved before launching, since the result for request code 1004 arrives later in a
        // separate callback.
        this.owner.activity.selectedPosition = position;
        Intent orderIntent = new Intent(this.owner.activity, StudentSubscribeCoachActivity.class);
        // The user id, course id and duration all come from the same course entry.
        orderIntent.putExtra("userId", ((CourseDetaile) this.owner.activity.completeCourses.get(position)).getUserId());
        orderIntent.putExtra("courseId", ((CourseDetaile) this.owner.activity.completeCourses.get(position)).getId());
        orderIntent.putExtra("duration", ((CourseDetaile) this.owner.activity.completeCourses.get(position)).getDuration());
        this.owner.activity.startActivityForResult(orderIntent, 1004);
    }
}
