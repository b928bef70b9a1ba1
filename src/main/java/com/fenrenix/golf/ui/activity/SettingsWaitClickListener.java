/*
 * Creates a SettingsThread on the activity reached through the holder, registers it with a wait
 * dialog showing R.string.action_settings, and then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class SettingsWaitClickListener implements View.OnClickListener {

    final MainIdentityClickListener holder;

    SettingsWaitClickListener(MainIdentityClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Thread thread = holder.activity.new SettingsThread();
        holder.activity.startThreadDialog(R.string.action_settings, thread);
        thread.start();
    }
}
