/*
 * Deletes one course from a CoachCourseManagementActivity row: the click looks up the CoachCourse
 * at the stored position, builds a CourseRequestThread with that course's id, shows the waiting
 * dialog for that thread and then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachCourse;

/**
 *  删除课程点击事件监听器
 */
class CourseDeleteClickListener implements View.OnClickListener {
    final CourseHolder holder;
    final int position;

    CourseDeleteClickListener(CourseHolder courseholder, int i)
    {
        holder = courseholder;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        CoachCourseManagementActivity activity = holder.activity;
        com.fenrenix.golf.ui.activity.CoachCourseManagementActivity.CourseRequestThread deletecoursethread = activity. new CourseRequestThread(((CoachCourse)activity.courses.get(position)).get_id());
        holder.activity.startThreadDialog(R.string.common_waiting_please, deletecoursethread);
        deletecoursethread.start();
    }
}
