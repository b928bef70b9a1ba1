/*
 * Receives the broadcast and sends message 0 to TabActivity's handler. UpdateCheckThread posts the
 * same message, so both paths reach the same dialog case.
 */
package com.fenrenix.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "GFAppDelegateShowVoteNotification" broadcast: TabActivity shows its dialog (message 0).
 */
class VoteNotificationReceiver extends BroadcastReceiver {
    final TabActivity activity;

    VoteNotificationReceiver(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handler.sendEmptyMessage(0);
    }
}
