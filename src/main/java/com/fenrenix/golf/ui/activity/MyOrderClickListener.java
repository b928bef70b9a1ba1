package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MyOrderClickListener implements View.OnClickListener {
    final CategoryOrderActivity activity;

    MyOrderClickListener(CategoryOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The settings button opens the settings screen; back returns here.
     */
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MySetActivity.class);
        this.activity.startActivity(intent);
    }
}
