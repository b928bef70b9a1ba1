/*
 * Confirm click of a student-delete prompt: reaches CoachStudentDetailActivity through the holder
 * and starts that screen's status task for the id of the student it shows.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 *  开启新页面事件监听器
 */
class StudentDeleteConfirmListener implements android.view.View.OnClickListener {
    final CoachOrderHolder holder;

    StudentDeleteConfirmListener(CoachOrderHolder coachorderholder)
    {
        holder = coachorderholder;
    }

    @Override
    public void onClick(View view)
    {
        CoachStudentDetailActivity activity = holder.activity;
        activity.startStatusTask(activity.student.get_id());
    }
}
