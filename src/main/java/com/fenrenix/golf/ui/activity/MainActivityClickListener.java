package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Clicks on this listener do nothing.
 */
class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
