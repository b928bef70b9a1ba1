/*
 * Handles messages for the coach add-course screen. Codes 1001 and 1002 only close the wait
 * dialog. Code 10001 closes it, returns RESULT_OK to the caller and finishes the screen; other
 * codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class CoachAddCourseHandler extends Handler {
     final CoachAddCourseManagementActivity activity;

     CoachAddCourseHandler(CoachAddCourseManagementActivity coachaddcoursemanagementactivity) {
      activity = coachaddcoursemanagementactivity;
     }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1001:
        case 1002:
            activity.dismissAsyncDialog();
            break;
            
        case 10001:
        activity.dismissAsyncDialog();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        break;
        }
    }
}
