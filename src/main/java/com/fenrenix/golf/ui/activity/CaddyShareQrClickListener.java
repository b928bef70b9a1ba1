/*
 * Opens ShareQrCodeActivity on click, passing a fixed "caddysharerecommend" type and the stored
 * login token as the "_id" extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;

class CaddyShareQrClickListener implements View.OnClickListener {
    final CaddyShareRecommedActivity activity;

    CaddyShareQrClickListener(CaddyShareRecommedActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            // getString returns the default null when no "Member-Login-Auth" value is stored, and
            // that null is then passed on as the "_id" extra.
            String authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", (String)null);
            Intent intent = new Intent(activity, ShareQrCodeActivity.class);
            intent.putExtra("type", "caddysharerecommend");
            intent.putExtra("_id", authToken);
            activity.startActivity(intent);
        }
}
