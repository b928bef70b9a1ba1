/*
 * Starts the score upload from the scoring control popup. It closes the popup and stops with a
 * toast when no network is available. Otherwise it updates par values, sorts the players, restores
 * preferences, and runs a ScoreUploadThread under a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.NetworkUtils;

import java.util.Collections;

class ScoringControlStartListener implements android.view.View.OnClickListener
{

    final ScoringControlActivity activity;

    ScoringControlStartListener(ScoringControlActivity scoringcontrolactivity)
    {
        activity = scoringcontrolactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The popup is dismissed first, so it closes even when the network check fails.
        activity.popupWindow.dismiss();
        if(!NetworkUtils.isNetworkAvailable(activity))
        {
            Toast.makeText(activity.getApplicationContext(), "\u6CA1\u6709\u53EF\u7528\u7684\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            activity.updateParValues();
            // The players are sorted before the thread receives playerGroup, so the upload sees
            // them in sorted order.
            Collections.sort(activity.playerGroup.sortTemPlayer, activity.new PlayerComparator());
            activity.restorePreferences();
            Thread thread = activity.new ScoreUploadThread(activity.playerGroup);
            // The dialog is registered with the thread before start, so it is in place before the
            // upload can finish.
            activity.startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();
            return;
        }
    }
}
