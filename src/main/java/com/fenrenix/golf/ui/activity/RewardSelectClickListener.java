/*
 * Starts CaddyRewardSelectActivity without expecting a result, then dismisses the activity's
 * popupWindow.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class RewardSelectClickListener implements View.OnClickListener {
    private final CaddyUserMainActivity activity;

    RewardSelectClickListener(final CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(activity, CaddyRewardSelectActivity.class);
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
