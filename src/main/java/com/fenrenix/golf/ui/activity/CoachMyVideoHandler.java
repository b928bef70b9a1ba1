/*
 * Applies loading results to the coach video screen. Code 10002 fills one videoFrames slot with a
 * transformed thumbnail and its add_date label, and code 10003 refreshes the video list.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class CoachMyVideoHandler extends Handler {

    final CoachMyVideoActivity activity;

    CoachMyVideoHandler(CoachMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10002:
                activity.videoFrames[msg.arg1].setImageBitmap(activity.thumbnailHelper.transform((Bitmap) msg.obj));
                activity.videoFrames[msg.arg1].setLabel(msg.getData().getString(
                        "add_date"), true);
                // arg2 holds the total count, so the dialog closes on the last frame; with 4
                // videos that happens when arg1 is 3.
                if (msg.arg2 - 1 == msg.arg1) {
                    activity.dismissAsyncDialog();
                }
                break;
            case 10003:
                activity.refreshVideoList();
                activity.dismissAsyncDialog();
                break;
        }
    }
}
