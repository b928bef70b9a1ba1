/*
 * Click handler that opens the coach's student list screen from the main activity, using a plain
 * intent with no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainMyStudentClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMyStudentClickListener(MainActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, CoachMyStudentActivity.class);
        activity.startActivity(intent);
    }
}
