/*
 * Handles message 10000 from the coach detail screen's background load. The posted list becomes
 * the course's detail list, and the filled-in course is passed to the course detail screen under
 * "CoachCourse". Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class CoachDetailHandler extends Handler {

    final CoachDetailActivity activity;

    CoachDetailHandler(CoachDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:
                activity.dismissAsyncDialog();
                activity.courseDetails = (List) msg.obj;
                // Attaching the list before putExtra is what makes the extra carry the details.
                activity.course.setCoursedetailslist(activity.courseDetails);
                Intent intent = new Intent(activity.getApplicationContext(), CoachCourseDetailActivity.class);
                intent.putExtra("CoachCourse", activity.course);
                activity.startActivity(intent);
                break;
        }
    }
}
