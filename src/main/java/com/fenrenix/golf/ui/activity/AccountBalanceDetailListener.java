/*
 * Click handler that opens AccountDetailActivity from the account balance screen. It starts the
 * activity with a plain intent that carries no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class AccountBalanceDetailListener implements View.OnClickListener {
    final AccountBalanceActivity activity;

    AccountBalanceDetailListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountDetailActivity.class);
        activity.startActivity(intent);
    }
}
