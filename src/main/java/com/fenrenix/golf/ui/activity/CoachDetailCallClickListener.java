/*
 * Places a phone call to the coach from the coach detail screen. It first closes the phone dialog
 * if it is open, then starts a call intent for the stored number, or shows a toast when the device
 * cannot call.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.IntentUtils;

class CoachDetailCallClickListener implements View.OnClickListener {

    final CoachDetailActivity activity;

    CoachDetailCallClickListener(CoachDetailActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.phoneDialog.isShowing())
            activity.phoneDialog.dismiss();
        if (ImageOptions.canCall(activity)) {
            Intent intent = IntentUtils.createCallIntent(activity.phone);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
