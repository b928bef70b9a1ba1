/*
 * On a tap in the coach search list, loads the tapped coach's details in LoadCoachDetailThread
 * behind a dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;

class CoachSearchItemClickListener implements AdapterView.OnItemClickListener {
    final CoachSearchActivity activity;

    CoachSearchItemClickListener(CoachSearchActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The list position is shifted down by one before indexing coaches, so position 1 reads
        // the first coach.
        Thread thread = activity.new LoadCoachDetailThread(activity.coaches.get(arg2 - 1));
        activity.startThreadDialog(R.string.action_settings, thread);
        thread.start();
    }

}
