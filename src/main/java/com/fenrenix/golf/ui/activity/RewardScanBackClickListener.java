package com.fenrenix.golf.ui.activity;

import android.view.View;

class RewardScanBackClickListener implements View.OnClickListener {
    final CaddyRewardScanActivity activity;

    RewardScanBackClickListener(CaddyRewardScanActivity caddyRewardScanActivity) {
        this.activity = caddyRewardScanActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
