/*
 * Switches the team screen into grouping mode when the toggle is turned on. It assigns groups,
 * rebuilds the grid adapter, relabels the share button and closes any open popup. Turning the
 * toggle off does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

class TeamChangeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TeamChangeActivity activity;

    TeamChangeCheckedListener(TeamChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.mode = 1;
            activity.clickCount = 0;
            // assignGroups gets a copy of the list, while fillTeamGroups and the new adapter use
            // the activity's own teamMembers.
            activity.assignGroups(new ArrayList<TeamMemberInfo>(activity.teamMembers));
            activity.fillTeamGroups(activity.teamMembers);
            activity.adapter = activity.new TeamAdapter(activity.teamMembers);
            activity.gridView.setAdapter(activity.adapter);
            activity.setShareButton("保存");
            // Each member's flag is cleared, so no member starts out selected in the new mode.
            for (TeamMemberInfo m : activity.teamMembers) {
                m.setFlag(false);
            }
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
                // The field is set to null, so a later check does not find a popup that is already
                // closed.
                activity.popupWindow = null;
            }
        }
    }
}
