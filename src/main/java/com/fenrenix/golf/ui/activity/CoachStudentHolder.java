/*
 * Handler that applies background results to the choose-student screen on its own thread, writing
 * the loaded coach, photo and order list into the activity's fields and then redrawing them. The
 * message's what picks the case and obj carries the payload. For 10004 a nonzero arg1 carries a
 * string resource id instead of data.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.ArrayList;

class CoachStudentHolder extends Handler {

    final CoachChooseStudentActivity activity;

    CoachStudentHolder(CoachChooseStudentActivity coachChooseStudentActivity) {
        this.activity = coachChooseStudentActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // The coach info is stored on the activity before the wait dialog closes and
            // showCoachInfo is called.
            case 10001:
                this.activity.coachInfo = (CoachInfo) message.obj;
                this.activity.dismissAsyncDialog();
                this.activity.showCoachInfo();
                break;
            case 10003:
                this.activity.photoBitmap = (Bitmap) message.obj;
                // A null bitmap still overwrites photoBitmap, but the photo view keeps whatever
                // image it had.
                if (this.activity.photoBitmap != null) {
                    this.activity.photoView.setImageBitmap(this.activity.photoBitmap);
                    break;
                }
                break;
            case 10004:
                // A nonzero arg1 means failure. It goes to Toast as a string resource id, and
                // studentOrders is left unchanged.
                if (message.arg1 != 0) {
                    this.activity.dismissAsyncDialog();
                    Toast.makeText(this.activity, message.arg1, Toast.LENGTH_SHORT).show();
                    break;
                }
                this.activity.studentOrders = (ArrayList) message.obj;
                this.activity.dismissAsyncDialog();
                this.activity.showOrderList(this.activity.studentOrders);
                // coachConfirmed is cleared after the dialog opens, so the success dialog shows on
                // only one list refresh per confirmation.
                if (this.activity.coachConfirmed) {
                    this.activity.showConfirmDialog(this.activity, "", "接单成功，请到-我的订单 查看",new CoachStudentMyOrderClickListener(this));
                    this.activity.coachConfirmed = false;
                    break;
                }
                break;
            default:
                break;
        }
    }

}
