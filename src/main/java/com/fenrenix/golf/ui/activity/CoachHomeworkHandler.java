/*
 * Acts on the result of assigning homework: code 1111 finishes the screen, code 1112 shows a short
 * toast saying the homework could not be assigned, and other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CoachHomeworkHandler extends Handler {
    final CoachHomeworkActivity activity;

    CoachHomeworkHandler(CoachHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                activity.finish();
                break;
            case 1112:
                Toast.makeText(activity, "留作业失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
