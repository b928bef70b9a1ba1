package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.TeamMemberInfo;

/**
 * Switching into change mode rebuilds the member list and clears all selections; unchecking does
 * nothing here.
 */
class TeamChangeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TeamChangeActivity activity;

    TeamChangeCheckedListener(TeamChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.changeMode = 1;
            // Reset together with the member flags below so the count matches the unselected list.
            activity.selectedCount = 0;
            activity.initTeamList(activity.teamList);
            activity.initMemberList(activity.memberList);
            // A new adapter is built rather than refreshing the old one, so the list view shows
            // the rebuilt memberList.
            activity.memberAdapter = activity.new MemberAdapter(activity.memberList);
            activity.memberListView.setAdapter(activity.memberAdapter);
            activity.setRightText("保存");
            for (TeamMemberInfo m : activity.memberList) {
                m.setFlag(false);
            }
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
                // Set to null so later null checks treat the popup as gone.
                activity.popupWindow = null;
            }
        }
    }
}
