/*
 * Given MainActivity at construction, onClick reads neither the view nor the activity, so a click
 * changes no state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Clicks on this listener do nothing.
 */
class MainChatFailClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainChatFailClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
