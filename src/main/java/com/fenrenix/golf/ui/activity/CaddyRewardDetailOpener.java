/*
 * Click handler on the caddy personal center that opens CaddyRewardDetailActivity for the caddy
 * shown there.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyRewardDetailOpener implements View.OnClickListener {
    final CaddyPersonalCenterActivity activity;

    CaddyRewardDetailOpener(CaddyPersonalCenterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, CaddyRewardDetailActivity.class);
        // The user id comes from the activity's caddyInfo at click time, so caddyInfo must be
        // loaded before the click.
        intent.putExtra("userId", activity.caddyInfo.getUserId());
        activity.startActivity(intent);
    }
}
