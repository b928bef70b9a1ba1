/*
 * Click handler that finishes StudentCoachDetailActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentCoachCloseListener implements View.OnClickListener {
    final StudentCoachDetailActivity activity;

    StudentCoachCloseListener(StudentCoachDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
