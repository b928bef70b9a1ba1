/*
 * Reacts to the result of adding an applicant. For message 1001 it closes the waiting dialog and
 * turns the status string in obj into a toast. A status of "200" also returns RESULT_OK to the
 * caller and finishes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddApplicantHandler extends Handler {
    private final HoleInOneAddApplicantActivity activity;

    AddApplicantHandler(final HoleInOneAddApplicantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            Intent intent;
            activity.dismissAsyncDialog();
            // Null is checked first because the equals calls below would throw on a null obj.
            if (msg.obj == null) {
                Toast.makeText(activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
                return;
            }
            if (msg.obj.equals("200")) {
                Toast.makeText(activity.getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();
                intent = new Intent();
                activity.setResult(activity.RESULT_OK, intent);
                activity.finish();
            }
            if (msg.obj.equals("500")) {
                Toast.makeText(activity.getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            }
            if (msg.obj.equals("401")) {
                Toast.makeText(activity.getApplicationContext(), "已有此人，请重新添加", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
