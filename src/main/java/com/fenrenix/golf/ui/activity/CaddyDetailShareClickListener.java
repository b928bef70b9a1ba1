/*
 * Opens the QR-code share screen for the caddy shown in a CaddyDetailActivity when the view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyDetailShareClickListener implements View.OnClickListener {

    final CaddyDetailActivity activity;

    CaddyDetailShareClickListener(CaddyDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(activity, ShareQrCodeActivity.class);
        // The "type" extra marks the share as a caddy detail, and the caddy's _id goes with it in
        // the next extra.
        intent.putExtra("type", "caddydetail");
        intent.putExtra("", activity.caddy._id);
        activity.startActivity(intent);

    }
}
