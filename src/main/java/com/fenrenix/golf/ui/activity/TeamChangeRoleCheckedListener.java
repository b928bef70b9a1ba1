/*
 * When its button is checked, puts TeamChangeActivity into mode 4: every member's flag is cleared,
 * the swap lists are emptied and dirty reset. The adapter is rebound, the share button reads "保存",
 * and an open popup is closed with the team number hint shown.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.Iterator;

class TeamChangeRoleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TeamChangeActivity activity;

    TeamChangeRoleCheckedListener(TeamChangeActivity activity) {
        this.activity = activity;
    }

        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only checking reacts; unchecking leaves all state unchanged.
            if(isChecked) {
                activity.mode = 4;
                Iterator iterator = activity.teamMembers.iterator();

                while(iterator.hasNext()) {
                    TeamMemberInfo teamMemberInfo = (TeamMemberInfo)iterator.next();
                    teamMemberInfo.setFlag(false);
                }

                activity.swapFrom.clear();
                activity.swapTo.clear();
                activity.dirty = false;
                // Rebinding after the flags are cleared makes the list show no member as marked.
                activity.adapter.setMembers(activity.teamMembers);
                activity.setShareButton("保存");
                // showTeamNoHint runs only when a popup was showing and has just been closed.
                if(activity.popupWindow != null && activity.popupWindow.isShowing()) {
                    activity.popupWindow.dismiss();
                    activity.popupWindow = null;
                    activity.showTeamNoHint();
                }
            }

        }
}
