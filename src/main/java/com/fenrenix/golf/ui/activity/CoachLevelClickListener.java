/*
 * Applies a coach level filter on click. The level is stored as a decimal string, so 3 becomes
 * "3", and the activity's loading flag is set.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachLevelClickListener implements View.OnClickListener {

    final CoachMainActivity activity;
    final int level;

    CoachLevelClickListener(CoachMainActivity activity,int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onClick(View v) {
        activity.queryCoach.setCoach_Level(level+"");
        activity.loading = true;
    }
}
