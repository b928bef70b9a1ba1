/*
 * Loads caddy statistics in the background on click. It creates the activity's inner
 * LoadCaddyStatsThread and registers it with a waiting dialog, and only then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyPersonalCenterClickListener implements View.OnClickListener {
    final CaddyPersonalCenterActivity activity;

    CaddyPersonalCenterClickListener(CaddyPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CaddyPersonalCenterActivity.LoadCaddyStatsThread cm = this.activity.new LoadCaddyStatsThread();
        this.activity.startThreadDialog(R.string.common_waiting_please, cm);
        cm.start();
    }
}
