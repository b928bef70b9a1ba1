/*
 * Click handler for one coach row that loads that row's CoachInfo on a CoachDetailLoader thread
 * behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;

class CoachInfoClickListener implements View.OnClickListener {
    final CoachAdapter outer;
    final CoachInfo info;

    CoachInfoClickListener(CoachAdapter coachAdapter, CoachInfo coachInfo) {
        this.outer = coachAdapter;
        this.info = coachInfo;
    }

    public void onClick(View v) {
        Thread thread = this.outer.activity.new CoachDetailLoader(this.info);
        // Called before start(), so whatever startThreadDialog sets up with the thread exists
        // before the loader runs.
        this.outer.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
