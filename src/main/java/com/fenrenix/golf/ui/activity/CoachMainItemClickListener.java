/*
 * Handles taps in the coach list by starting a CoachSearchThread for the tapped coach's id behind
 * a thread dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Coach;

class CoachMainItemClickListener implements AdapterView.OnItemClickListener {
    final CoachMainActivity activity;

    CoachMainItemClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's first row has no entry in loadedCoaches, so position 1 maps to index 0.
        CoachMainActivity.CoachSearchThread th = activity.new CoachSearchThread(((Coach) activity.loadedCoaches.get(position - 1)).getId());
        // The dialog is set up before the thread starts.
        activity.startThreadDialog(R.string.action_settings, th);
        th.start();
    }
}
