/*
 * Passes the shown caddy's userId to CaddyRewardDetailActivity and leaves this screen open beneath
 * it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

// Click listener that opens reward history for the current caddy.
class CaddyDetailRewardViewClickListener implements View.OnClickListener {
    final CaddyDetailActivity activity;

    CaddyDetailRewardViewClickListener(CaddyDetailActivity caddyDetailActivity) {
        this.activity = caddyDetailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CaddyRewardDetailActivity.class);
        // caddy must already be loaded when the click happens, since its userId is read here.
        intent.putExtra("userId", this.activity.caddy.userId);
        this.activity.startActivity(intent);
    }
}
