/*
 * Click handler that opens CaddyRewardDetailActivity, passing memberInfo.mId as the userId extra;
 * memberInfo must be set before a click.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainRewardClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRewardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, CaddyRewardDetailActivity.class);
        intent.putExtra("userId", activity.memberInfo.mId);
        activity.startActivity(intent);
    }
}
