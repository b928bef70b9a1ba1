package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;
import java.util.Collections;

class TeamChangeItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final TeamChangeActivity activity;

    TeamChangeItemClickListener(TeamChangeActivity teamchangeactivity)
    {
        activity = teamchangeactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Every click is ignored while locked.
        if (activity.locked)
        {
            return;
        }
        if (activity.mode == 3)
        {
            // Mode 3 allows at most four selected members, but an already selected member can
            // still be toggled off.
            if (activity.selectedMembers.size() < 4 || activity.selectedMembers.contains(activity.members.get(i)))
            {
                activity.adapter.toggleItem(i);
            }
        } else
        if (activity.mode == 4)
        {
            // The first click checks every member of the clicked member's team and records their
            // indexes. The next click queues them for unchecking and refreshes.
            if (!activity.expanded)
            {
                for (int k = 0; k < activity.members.size(); k++)
                {
                    if (((TeamMemberInfo)activity.members.get(k)).getMemberTeamNO() == ((TeamMemberInfo)activity.members.get(i)).getMemberTeamNO())
                    {
                        activity.adapter.checkItem(k);
                        activity.checkedIndexes.add(Integer.valueOf(k));
                    }
                }

                activity.expanded = true;
            } else
            {
                for (int j = 0; j < activity.members.size(); j++)
                {
                    if (((TeamMemberInfo)activity.members.get(j)).getMemberTeamNO() == ((TeamMemberInfo)activity.members.get(i)).getMemberTeamNO())
                    {
                        activity.uncheckedIndexes.add(Integer.valueOf(j));
                    }
                }

                activity.refreshSelection();
                activity.expanded = false;
            }
        } else
        if (activity.mode == 5)
        {
            // odd clicks pick the first member, even clicks the second one to swap with
            activity.clickCount++;
            if (activity.clickCount % 2 == 1)
            {
                activity.firstIndex = i;
            } else
            {
                activity.secondIndex = i;
            }
            // The first pick stays checked until the second pick arrives.
            if (activity.firstIndex != -1)
            {
                activity.adapter.checkItem(activity.firstIndex);
            }
            // A swap needs both picks. Both are reset to -1 afterwards, so each swap needs a new
            // pair.
            if (activity.firstIndex != -1 && activity.secondIndex != -1)
            {
                // When one member has type 1 and the other type 0, the types are exchanged. Equal
                // types are left as they are.
                if (((TeamMemberInfo)activity.members.get(activity.firstIndex)).getType() == 1 && ((TeamMemberInfo)activity.members.get(activity.secondIndex)).getType() == 0)
                {
                    ((TeamMemberInfo)activity.members.get(activity.firstIndex)).setType(0);
                    ((TeamMemberInfo)activity.members.get(activity.secondIndex)).setType(1);
                } else
                if (((TeamMemberInfo)activity.members.get(activity.firstIndex)).getType() == 0 && ((TeamMemberInfo)activity.members.get(activity.secondIndex)).getType() == 1)
                {
                    ((TeamMemberInfo)activity.members.get(activity.secondIndex)).setType(0);
                    ((TeamMemberInfo)activity.members.get(activity.firstIndex)).setType(1);
                }
                // The list is swapped and re-sorted, and then the adapter is given the same index
                // pair.
                Collections.swap(activity.members, activity.firstIndex, activity.secondIndex);
                TeamChangeActivity teamchangeactivity = activity;
                ArrayList arraylist = teamchangeactivity.members;
                teamchangeactivity.sortMembers(arraylist);
                teamchangeactivity.members = arraylist;
                activity.adapter.swapItems(activity.firstIndex, activity.secondIndex);
                activity.firstIndex = -1;
                activity.secondIndex = -1;
            }
        }
    }
}
