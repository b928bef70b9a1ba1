package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.TeamMemberInfo;

/**
 * Submits a team match join for the member at a fixed list position. On a click it records the
 * position and that member's id on the activity, then starts SubmitJoinThread with a waiting
 * dialog.
 */
class TeamMatchMemberClickListener implements View.OnClickListener
{

    TeamMatchMemberClickListener(TeamMatchMenuItemClickListener teammembermenulistener, int i)
    {
        listener = teammembermenulistener;
        position = i;
    }

    public void onClick(View view)
    {
        listener.activity.memberPost = position;
        // The stored position must still be a valid index in joinedMembers.
        listener.activity.selectedMemberId = ((TeamMemberInfo)listener.activity.joinedMembers.get(position)).getMemberId();
        Thread thread = listener.activity.new SubmitJoinThread();
        listener.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    final TeamMatchMenuItemClickListener listener;
    final int position;
}
