/*
 * Handles taps on the team member list in TeamChangeActivity according to its mode, ignoring them
 * while locked. Mode 3 selects members, up to four. Mode 4 moves a whole team with two taps, first
 * on a member of the source team and then on one of the target. Mode 5 swaps two single members.
 * The listener keeps no state of its own: the tap count, chosen positions and collected indices
 * live on the activity.
 */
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
        if (activity.locked)
        {
            return;
        }
        if (activity.mode == 3)
        {
            // Selecting is allowed while fewer than four are selected, and an already selected
            // member can be toggled at any time, so a full selection can still shrink.
            if (activity.selectedMembers.size() < 4 || activity.selectedMembers.contains(activity.teamMembers.get(i)))
            {
                activity.adapter.toggleSelect(i);
            }
        } else
        if (activity.mode == 4)
        {
            // Expanded tells the first tap from the second; each tap collects every index whose
            // team number equals that of the tapped member.
            if (!activity.expanded)
            {
                for (int k = 0; k < activity.teamMembers.size(); k++)
                {
                    if (((TeamMemberInfo)activity.teamMembers.get(k)).getMemberTeamNO() == ((TeamMemberInfo)activity.teamMembers.get(i)).getMemberTeamNO())
                    {
                        activity.adapter.highlightItem(k);
                        activity.swapFrom.add(Integer.valueOf(k));
                    }
                }

                // applySwaps runs only on the second tap, which reads swapFrom and swapTo
                // together.
                activity.expanded = true;
            } else
            {
                for (int j = 0; j < activity.teamMembers.size(); j++)
                {
                    if (((TeamMemberInfo)activity.teamMembers.get(j)).getMemberTeamNO() == ((TeamMemberInfo)activity.teamMembers.get(i)).getMemberTeamNO())
                    {
                        activity.swapTo.add(Integer.valueOf(j));
                    }
                }

                activity.applySwaps();
                activity.expanded = false;
            }
        } else
        if (activity.mode == 5)
        {
            // odd clicks pick the first member, even clicks the second one to swap with
            activity.clickCount++;
            // Odd counts set firstPosition and even counts set secondPosition: taps on rows 2 then
            // 5 give first 2 and second 5.
            if (activity.clickCount % 2 == 1)
            {
                activity.firstPosition = i;
            } else
            {
                activity.secondPosition = i;
            }
            // -1 marks an unset position, as the reset at the end of a swap shows.
            if (activity.firstPosition != -1)
            {
                activity.adapter.highlightItem(activity.firstPosition);
            }
            if (activity.firstPosition != -1 && activity.secondPosition != -1)
            {
                // When one member has type 1 and the other type 0, their types are exchanged
                // before the swap, so each row keeps its type. Type 1 at row 2 and type 0 at row 5
                // still end with type 1 at row 2.
                if (((TeamMemberInfo)activity.teamMembers.get(activity.firstPosition)).getType() == 1 && ((TeamMemberInfo)activity.teamMembers.get(activity.secondPosition)).getType() == 0)
                {
                    ((TeamMemberInfo)activity.teamMembers.get(activity.firstPosition)).setType(0);
                    ((TeamMemberInfo)activity.teamMembers.get(activity.secondPosition)).setType(1);
                } else
                if (((TeamMemberInfo)activity.teamMembers.get(activity.firstPosition)).getType() == 0 && ((TeamMemberInfo)activity.teamMembers.get(activity.secondPosition)).getType() == 1)
                {
                    ((TeamMemberInfo)activity.teamMembers.get(activity.secondPosition)).setType(0);
                    ((TeamMemberInfo)activity.teamMembers.get(activity.firstPosition)).setType(1);
                }
                Collections.swap(activity.teamMembers, activity.firstPosition, activity.secondPosition);
                TeamChangeActivity teamchangeactivity = activity;
                ArrayList arraylist = teamchangeactivity.teamMembers;
                // The list handed to shiftEmptySlots is the one stored back, so its effect reaches
                // teamMembers through that same list.
                teamchangeactivity.shiftEmptySlots(arraylist);
                teamchangeactivity.teamMembers = arraylist;
                activity.adapter.swapItems(activity.firstPosition, activity.secondPosition);
                // Both positions return to -1 so the next pair starts fresh; clickCount is not
                // reset, so its parity carries on.
                activity.firstPosition = -1;
                activity.secondPosition = -1;
            }
        }
    }
}
