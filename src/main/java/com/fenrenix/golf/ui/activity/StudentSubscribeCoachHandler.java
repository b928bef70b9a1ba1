package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.StudentSubscribeCoach;

/**
 * Applies results of the subscribe-coach screen's background work. Codes 1000 and 10001 store the
 * StudentSubscribeCoach from obj and its already-subscribed list, then rebuild the time slots.
 * Code 1000 also redraws the calendars and shows the teaching start time. Code 10002 shows the
 * message, and if arg1 is 200 it sets RESULT_OK and finishes.
 */
class StudentSubscribeCoachHandler  extends Handler
{

    StudentSubscribeCoachHandler(StudentSubscribeCoachActivity studentsubscribecoachactivity)
    {
        super();
        activity = studentsubscribecoachactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1000:
            activity.dismissAsyncDialog();
            activity.coachSubscribe = (StudentSubscribeCoach)message.obj;
            activity.alreadySubscribed = activity.coachSubscribe.getStudentAlreadySubscribes();
            activity.showCalendars();
            // getTeaching_start_time must be non-null here, since toString is called on it.
            activity.selectedTimeText.setText(activity.coachSubscribe.getTeaching_start_time().toString().trim());
            break;

        case 10001:
            activity.dismissAsyncDialog();
            activity.coachSubscribe = (StudentSubscribeCoach)message.obj;
            activity.alreadySubscribed = activity.coachSubscribe.getStudentAlreadySubscribes();
            break;

        case 10002:
            activity.dismissAsyncDialog();
            Toast.makeText(activity.getApplicationContext(), message.obj.toString(), Toast.LENGTH_SHORT).show();
            if(message.arg1 == 200)
            {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            // This returns rather than breaks, so the time slots are not rebuilt after 10002 or
            // after an unknown code.
            return;

        default:
            return;
        }
        // This runs only for 1000 and 10001, after the new data has been stored.
        activity.buildTimeSlots();
    }

    final StudentSubscribeCoachActivity activity;
}
