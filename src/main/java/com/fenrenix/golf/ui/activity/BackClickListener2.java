/*
 * Closes the activity passed to the constructor whenever the attached view is clicked, by calling
 * finish on that activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final android.app.Activity activity;

    BackClickListener2(android.app.Activity studentSubscribeCoachActivity) {
        this.activity = studentSubscribeCoachActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
