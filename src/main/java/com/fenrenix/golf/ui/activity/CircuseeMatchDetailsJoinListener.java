/*
 * On a click, fills the match's score arrays and then fetches the room for one scoring group on a
 * separate thread while a waiting dialog is shown.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayerGroup;

class CircuseeMatchDetailsJoinListener implements View.OnClickListener {
    final CircuseeMatchDetailsActivity activity;
    final ScoringPlayerGroup group;

    CircuseeMatchDetailsJoinListener(CircuseeMatchDetailsActivity activity, ScoringPlayerGroup group) {
        this.activity = activity;
        this.group = group;
    }

    public void onClick(View v) {
        activity.fillScoreArrays();
        Thread thread = activity.new RoomFetchThread(group);
        // The waiting dialog is set up with the thread before start() is called, so the dialog is
        // in place before the thread begins running.
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
