/*
 * Applies the tapped member choice in the team member list. It stores the row position as the
 * activity's pageMode, then builds an UpdateMemberThread for that member's id and the team id. It
 * shows a waiting dialog for that thread and then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.TeamMemberInfo;

class TeamMemberSelectListener
    implements android.view.View.OnClickListener
{

    final TeamMemberDeleteSwipeListener holder;
    final int position;

    TeamMemberSelectListener(TeamMemberDeleteSwipeListener teammemberdeleteswipelistener, int i)
    {
        holder = teammemberdeleteswipelistener;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        holder.activity.pageMode = position;
        TeamMemberListActivity teammemberlistactivity = holder.activity;
        Thread thread = teammemberlistactivity.new UpdateMemberThread(((TeamMemberInfo)teammemberlistactivity.members.get(position)).getMemberId(), holder.activity.teamId);
        holder.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
