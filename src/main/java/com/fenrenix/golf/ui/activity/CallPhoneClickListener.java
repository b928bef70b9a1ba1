/*
 * Handles a tap that places a phone call from the coach and student detail screen: it closes the
 * activity's call dialog if it is open, then starts a call intent for the stored number when
 * ImageOptions.canCall allows it, or shows a short toast saying the device cannot call.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.IntentUtils;

class CallPhoneClickListener implements View.OnClickListener {
    final CoachStudentDetailActivity activity;

    final String phone;

    CallPhoneClickListener(CoachStudentDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {

        if (activity.callDialog.isShowing()) {
            activity.callDialog.dismiss();
        }

        if (ImageOptions.canCall(activity)) {
            Intent callIntent = IntentUtils.getCallIntent(phone);
            activity.startActivity(callIntent);
        } else {
            Toast.makeText(activity, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT).show();
        }
    }
}
