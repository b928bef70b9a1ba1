/*
 * Opens the profile edit screen, PersonModifyUserInfoActivity, from MainActivity when the bound
 * view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainPersonInfoClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPersonInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the application context but started from the activity, so the
        // new screen joins this activity's task.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PersonModifyUserInfoActivity.class));
    }
}
