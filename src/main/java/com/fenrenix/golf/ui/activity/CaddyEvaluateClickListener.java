/*
 * Opens the evaluation detail screen for the caddy shown on the personal center screen, passing
 * that caddy's id under the "caddyId" extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyEvaluateClickListener implements View.OnClickListener {

    final CaddyPersonalCenterActivity activity;

    CaddyEvaluateClickListener(CaddyPersonalCenterActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CaddyEvaluateDetailActivity.class);
        intent.putExtra("caddyId", activity.caddyInfo.getId());
        activity.startActivity(intent);
    }

}
