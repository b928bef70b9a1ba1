/*
 * Closes the joined match screen with a result chosen from its state: RESULT_OK when finished is
 * set, otherwise 20 when refreshing is set, and otherwise no result is set.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.view.View;

class TeamMatchBackClickListener
    implements android.view.View.OnClickListener
{
    final TeamMatchShowAlreadyJoinActivity activity;

    TeamMatchBackClickListener(TeamMatchShowAlreadyJoinActivity teammatchshowalreadyjoinactivity)
    {
        activity = teammatchshowalreadyjoinactivity;
    }

    public void onClick(View view)
    {
        // finished is checked first, so when both flags are set the result is RESULT_OK.
        if (activity.finished)
        {
            activity.setResult(Activity.RESULT_OK);
        } else
        if (activity.refreshing)
        {
            activity.setResult(20);
        }
        activity.finish();
    }
}
