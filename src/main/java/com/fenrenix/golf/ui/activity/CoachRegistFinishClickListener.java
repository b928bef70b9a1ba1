/*
 * Ends CoachRegistActivity on click by calling finish; this listener saves and returns nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachRegistFinishClickListener implements View.OnClickListener {
    private final CoachRegistActivity activity;

    CoachRegistFinishClickListener(CoachRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
