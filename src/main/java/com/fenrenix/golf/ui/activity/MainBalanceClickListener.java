/*
 * Opens the account balance screen from MainActivity with no extras; MainActivity stays on the
 * back stack beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainBalanceClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainBalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountBalanceActivity.class);
        activity.startActivity(intent);
    }
}
