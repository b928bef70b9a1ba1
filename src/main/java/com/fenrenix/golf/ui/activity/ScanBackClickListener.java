/*
 * Finishes CaddyRewardScanActivity on click without setting a result, so the screen below it shows
 * again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScanBackClickListener implements View.OnClickListener {
    final CaddyRewardScanActivity activity;

    ScanBackClickListener(CaddyRewardScanActivity caddyRewardScanActivity) {
        this.activity = caddyRewardScanActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
