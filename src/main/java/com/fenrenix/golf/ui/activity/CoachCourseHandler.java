/*
 * Handler for the course management screen that acts on background results by message code. Code
 * 100001 closes the waiting dialog and asks the activity to reload its courses. Code 10001
 * replaces the course list and refreshes the adapter. Codes 1001 and 1002 only close the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class CoachCourseHandler extends Handler
{

    final CoachCourseManagementActivity activity;

    CoachCourseHandler(CoachCourseManagementActivity coachcoursemanagementactivity)
    {
        activity = coachcoursemanagementactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 100001:
            activity.dismissAsyncDialog();
            activity.loadCourses();
            break;

        case 10001:
            activity.dismissAsyncDialog();
            // message.obj must be a List. Clearing first makes the activity's list hold only the
            // latest result instead of piling results up, and the adapter is handed that same list
            // object.
            activity.courses.clear();
            activity.courses.addAll((List)message.obj);
            activity.courseAdapter.setCourses(activity.courses);
            activity.courseAdapter.notifyDataSetChanged();
            break;

        case 1001:
        case 1002:
            activity.dismissAsyncDialog();
            break;
        }
    }
}
