package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainAccountBalanceClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainAccountBalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountBalanceActivity.class);
        activity.startActivity(intent);
    }
}
