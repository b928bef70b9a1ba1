/*
 * Updates the student's coach detail screen from messages. One code closes the wait dialog and
 * accepts the order. One sets a rounded image with an empty label on videoLayouts[arg1], and one
 * shows a non-null avatar.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class StudentCoachDetailHandler extends Handler {
     final StudentCoachDetailActivity activity;

     StudentCoachDetailHandler(StudentCoachDetailActivity studentcoachdetailactivity) {
      activity = studentcoachdetailactivity;
     }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1001:
            activity.dismissAsyncDialog();
            activity.acceptOrder();
            return;

        case 10002:
            activity.videoLayouts[msg.arg1].setImageBitmap(activity.imageRounder.toRoundBitmap((Bitmap)msg.obj));
            activity.videoLayouts[msg.arg1].setLabel("", true);
            // Here arg1 equal to arg2 - 1, for example 2 with an arg2 of 3, dismisses the dialog
            // early.
            if (msg.arg2 - 1 == msg.arg1) {
                activity.dismissAsyncDialog();
            }
            break;

        case 10003:
        	activity.avatarBitmap = (Bitmap) msg.obj;
            if (activity.avatarBitmap != null) {
            	activity.avatar.setImageBitmap(activity.avatarBitmap);
            }
            break;

        default:
            return;
        }
		// Only 10002 and 10003 reach this dismiss; 1001 and unknown codes return first.
		activity.dismissAsyncDialog();
    }
}
