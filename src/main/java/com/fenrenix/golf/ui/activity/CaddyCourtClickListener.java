/*
 * Each click creates a new LoadScoringSitesThread inner instance of CaddyNewRegisterActivity,
 * opens the waiting dialog for it, then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyCourtClickListener implements View.OnClickListener {
    final CaddyNewRegisterActivity activity;

    CaddyCourtClickListener(CaddyNewRegisterActivity caddyNewRegisterActivity) {
        this.activity = caddyNewRegisterActivity;
    }

    @Override
    public void onClick(View view) {
        // A new thread is needed on every click because a Thread can be started only once.
        Thread registerThread = this.activity.new LoadScoringSitesThread();
        this.activity.startThreadDialog(R.string.common_waiting_please, registerThread);
        registerThread.start();
    }
}
