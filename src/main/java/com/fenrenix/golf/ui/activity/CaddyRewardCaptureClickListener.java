/*
 * Opens the QR code scanning screen, CaptureActivity, from the caddy reward selection screen when
 * tapped; nothing is passed and no result is awaited.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyRewardCaptureClickListener implements View.OnClickListener {

    final CaddyRewardSelectActivity activity;

    CaddyRewardCaptureClickListener(CaddyRewardSelectActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View arg0) {
        //二维码
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivity(intent);
    }
}
