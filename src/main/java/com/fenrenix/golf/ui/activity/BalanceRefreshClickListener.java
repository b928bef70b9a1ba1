/*
 * Starts a balance reload on each click: a fresh BalanceThread of the owning activity is handed to
 * the wait dialog first and only then started.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class BalanceRefreshClickListener implements View.OnClickListener {
    final AccountBalanceActivity owner;

    BalanceRefreshClickListener(AccountBalanceActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        Thread balanceThread = owner.new BalanceThread();
        owner.startThreadDialog(R.string.common_waiting_please, balanceThread);
        balanceThread.start();
    }
}
