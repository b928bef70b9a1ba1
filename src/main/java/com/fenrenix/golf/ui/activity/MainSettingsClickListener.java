/*
 * On click, opens MySetActivity from the main screen with no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MySetActivity.class);
        this.activity.startActivity(intent);
    }
}
