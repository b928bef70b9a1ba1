/*
 * Opens the coach selection screen in its "level" mode from coach registration and waits for the
 * chosen value, which returns under request code 1003.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachLevelSelectClickListener implements View.OnClickListener {

    final CoachRegistActivity activity;

    CoachLevelSelectClickListener(CoachRegistActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CoachSelActivity.class);
        intent.putExtra("type", "level");
        activity.startActivityForResult(intent, 1003);
    }
}
