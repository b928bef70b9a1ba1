/*
 * Receives the results of background work on the handler's thread and updates the add-student
 * screen. Code 10001 carries the student list: an empty list shows the no-result image, and
 * otherwise the list is filled by a CoachStudentAdapter whose add listener is an ItemSelectAdapter
 * wrapping this handler. Code 10002 closes the screen, and any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.adapter.CoachStudentAdapter;

import java.util.ArrayList;

class CoachAddStudentHandler extends Handler {

    final CoachAddStudentActivity activity;

    CoachAddStudentHandler(CoachAddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10001:
                activity.dismissAsyncDialog();
                // msg.obj must be a non-null list here, because its size is read on the next line.
                activity.students = (ArrayList) msg.obj;
                if (activity.students.size() == 0) {
                    activity.studentList.setVisibility(View.GONE);
                    activity.noResultImage.setVisibility(View.VISIBLE);
                } else {
                    activity.studentList.setVisibility(View.VISIBLE);
                    activity.noResultImage.setVisibility(View.GONE);
                    activity.studentAdapter = new CoachStudentAdapter(
                            activity, activity.students);
                    activity.studentList.setAdapter(activity.studentAdapter);
                    activity.studentAdapter.setOnAddListener(new ItemSelectAdapter(this));
                }
                break;
            case 10002:
                activity.dismissAsyncDialog();
                activity.finish();
                break;
        }
    }
}
