/*
 * Main-thread handler for the coach schedule screen's background results. Message 1001 delivers an
 * appointment whose courses fill the schedule list, and on a reload it also relabels the seven-day
 * header. Message 1003 delivers homework for the course at selectedIndex and opens the homework
 * screen. Both paths write their results into the activity's shared fields, and any other message
 * code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.entity.CoachAppoint;
import com.fenrenix.golf.entity.CoachAppointmentCourse;
import com.fenrenix.golf.entity.CoachCalendar;
import com.fenrenix.golf.entity.CoachHomework;
import com.fenrenix.golf.adapter.CoachScheduleAdapter;

class CoachScheduleHandler extends Handler {
    final CoachScheduleActivity activity;

    CoachScheduleHandler(CoachScheduleActivity ctx) {
        activity = ctx;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (msg.what) {

            // 1001 carries a CoachAppoint, or a failure's message id in arg1. Loading is dismissed
            // first, so it closes even if a later step throws.
            case 1001:
                activity.dismissLoading();
                if (msg.arg1 != 0) {
                    Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.appoint = (CoachAppoint) msg.obj;

                activity.courseList = activity.appoint.getCoachAppointmentCourses();

                // The header changes only on a reload: the first weekday is highlighted and the
                // seven day and week labels are rewritten from the new calendar, which must hold
                // at least seven entries.
                if (activity.reload) {
                    activity.highlightWeekday(0);
                    activity.calendarList = activity.appoint.getCoachCalendars();
                    for (int index = 0; index < 7; index++) {
                        ((TextView) activity.dayTextList.get(index))
                                .setText(((CoachCalendar) activity.calendarList.get(index)).getDay());
                        ((TextView) activity.weekTextList.get(index))
                                .setText(((CoachCalendar) activity.calendarList.get(index)).getWeek());
                    }
                }


                // An empty course list swaps the list for the no-schedule image; any courses show
                // the list instead.
                if (activity.courseList.size() == 0) {
                    activity.noScheduleImage.setVisibility(View.VISIBLE);
                    activity.scheduleList.setVisibility(View.GONE);
                } else {
                    activity.noScheduleImage.setVisibility(View.GONE);
                    activity.scheduleList.setVisibility(View.VISIBLE);
                }
                // The adapter is built on the first load and is later given the new courses, so
                // the list keeps the same adapter across reloads.
                if (activity.adapter == null) {
                    activity.adapter = new CoachScheduleAdapter(activity, activity.courseList);
                    activity.scheduleList.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setCourses(activity.courseList);
                }


                // A fresh item listener, bound to this handler, is attached on every 1001 message.
                activity.adapter.setOnItemActionListener(new CoachScheduleItemCallback(this));
                break;

            // 1003 carries homework, or a failure's message id in arg1. selectedIndex must still
            // point into courseList, which a later 1001 may have replaced.
            case 1003:
                activity.dismissLoading();
                if (msg.arg1 != 0) {
                    Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.homework = (CoachHomework) msg.obj;
                Intent intent = new Intent(activity, CoachHomeworkActivity.class);
                // The reservation id comes from the course the user picked, read by index from the
                // current course list.
                intent.putExtra("reservationId",
                        ((CoachAppointmentCourse) activity.courseList.get(activity.selectedIndex)).get_id());
                intent.putExtra("coachHomework", activity.homework);
                activity.startActivity(intent);
                break;
        }
    }

}
