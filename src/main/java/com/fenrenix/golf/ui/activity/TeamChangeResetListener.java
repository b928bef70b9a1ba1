/*
 * Resets the team change screen. It clears every member's flag, unchecks the appoint option, shows
 * the change options and hides the group layout. It then empties the selection lists, clears dirty
 * and leaves mode at 5 before giving the members back to the adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.Iterator;

class TeamChangeResetListener
    implements android.view.View.OnClickListener
{
    final TeamChangeActivity activity;

    TeamChangeResetListener(TeamChangeActivity teamchangeactivity)
    {
        activity = teamchangeactivity;
    }

    public void onClick(View view)
    {
        activity.mode = 6;
        TeamMemberInfo teammemberinfo;
        // The loop clears each member's flag in its update clause, after that member has been
        // fetched.
        for (Iterator iterator = activity.teamMembers.iterator(); iterator.hasNext(); teammemberinfo.setFlag(false))
            teammemberinfo = (TeamMemberInfo)iterator.next();

        activity.appointRadio.setChecked(false);
        activity.changeRadioGroup.setVisibility(View.VISIBLE);
        activity.groupLayout.setVisibility(View.GONE);
        activity.clickCount = 0;
        activity.selectedMembers.clear();
        activity.selectedMembers.clear();
        activity.swapTo.clear();
        activity.dirty = false;
        activity.mode = 5;
        // The adapter gets the same list whose flags were just cleared.
        activity.adapter.setMembers(activity.teamMembers);
    }
}
