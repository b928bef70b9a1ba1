/*
 * Closes the CaddyRewardCollectActivity it holds whenever the view it is attached to is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RewardCollectFinishListener implements View.OnClickListener {
    final CaddyRewardCollectActivity activity;

    RewardCollectFinishListener(CaddyRewardCollectActivity caddyrewardcollectactivity) {
        super();
        this.activity = caddyrewardcollectactivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
