/*
 * When its button is checked, puts TeamChangeActivity into mode 5: every member's flag is cleared,
 * the click count reset to 0, the swap lists emptied and dirty reset. The adapter is then rebound
 * and the share button reads "保存".
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.Iterator;

class TeamChangeSwapCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TeamChangeActivity activity;

    TeamChangeSwapCheckedListener(TeamChangeActivity activity) {
        this.activity = activity;
    }

        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only checking reacts; unchecking leaves all state unchanged.
            if(isChecked) {
                Iterator iterator = activity.teamMembers.iterator();

                while(iterator.hasNext()) {
                    TeamMemberInfo teamMemberInfo = (TeamMemberInfo)iterator.next();
                    teamMemberInfo.setFlag(false);
                }

                // The click count starts from 0 in this mode.
                activity.clickCount = 0;
                activity.swapFrom.clear();
                activity.swapTo.clear();
                activity.dirty = false;
                activity.mode = 5;
                // Rebound after the flags are cleared, so no member shows as marked.
                activity.adapter.setMembers(activity.teamMembers);
                activity.setShareButton("保存");
            }

        }
}
