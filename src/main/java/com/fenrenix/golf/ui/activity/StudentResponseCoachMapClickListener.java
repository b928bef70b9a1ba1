/*
 * Leaves the response coach map screen, first opening a next screen when isFromExtra is set.
 * Without isBroadcast it opens the coach-select map with the response count and the coach list.
 * With isBroadcast it opens CoachIdentity instead. The current screen finishes in every case.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.R;

class StudentResponseCoachMapClickListener implements View.OnClickListener
{

    StudentResponseCoachMapClickListener(StudentResponseCoachMapActivity studentresponsecoachmapactivity)
    {
        activity = studentresponsecoachmapactivity;
    }

    public void onClick(View view)
    {
        if(activity.isFromExtra)
        {
            activity.showAsyncDialog(R.string.common_waiting_please);
            // This is a static flag on the select map activity, so it stays true for later uses of
            // that class as well.
            StudentSelectCoachMapActivity.debugMode = true;
            Object obj = null;
            if(!activity.isBroadcast)
            {
                obj = new Intent(activity, StudentSelectCoachMapActivity.class);
                ((Intent) (obj)).putExtra("count", activity.responseCoachList.size());
                ((Intent) (obj)).putParcelableArrayListExtra("coach", activity.coachList);
            } else
            {
                obj = new Intent(activity, CoachIdentity.class);
            }
            activity.startActivity(((Intent) (obj)));
            // Custom enter and exit animations replace the default transition.
            activity.overridePendingTransition(R.anim.from_top_anim, R.anim.out_bottom_anim);
        }
        activity.finish();
    }

    final StudentResponseCoachMapActivity activity;
}
