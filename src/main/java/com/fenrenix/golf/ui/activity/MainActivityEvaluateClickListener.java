/*
 * Opens the caddy evaluation detail screen, passing memberInfo.caddyId as the caddyId extra;
 * memberInfo must be set before a click.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainActivityEvaluateClickListener implements View.OnClickListener {
     final MainActivity activity;

     MainActivityEvaluateClickListener(MainActivity mainactivity) {
    	activity = mainactivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CaddyEvaluateDetailActivity.class);
        intent.putExtra("caddyId", activity.memberInfo.caddyId);
        activity.startActivity(intent);
    }
}
