/*
 * Click handler that opens the QR-code share screen for a caddy recommendation, passing the
 * logged-in member's stored auth code as the id.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;

class CaddyShareRecommendClickListener implements View.OnClickListener {
    final CaddyShareRecommedActivity activity;

    CaddyShareRecommendClickListener(CaddyShareRecommedActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        // Reads the "Member-Login-Auth" preference; if it was never stored, the "_id" extra is
        // null.
        String authCode = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        Intent intent = new Intent(activity, ShareQrCodeActivity.class);
        intent.putExtra("type", "caddysharerecommend");
        intent.putExtra("_id", authCode);
        activity.startActivity(intent);
    }
}
