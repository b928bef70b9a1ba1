/*
 * Closes the account detail screen by finishing the held activity whenever the view this listener
 * is set on is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AccountDetailFinishListener implements View.OnClickListener {
    final AccountDetailActivity activity;

    AccountDetailFinishListener(AccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
