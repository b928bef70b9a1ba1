/*
 * On message 10001, builds the chart fragments and only then dismisses the loading dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class ScoringChartHandler extends Handler {
    final ScoringChartActivity activity;

    ScoringChartHandler(ScoringChartActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10001) {
            // loadingDialog must be non-null by the time 10001 arrives.
            this.activity.setupFragments();
            this.activity.loadingDialog.dismiss();
        }
    }
}
