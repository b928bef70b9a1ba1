/*
 * Click handler that regroups the team in TeamChangeActivity. It shuffles the members, fills the
 * groups and shifts empty slots, then rebuilds the grid adapter, relabels the share button, clears
 * each member's flag and closes the popup.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

class TeamChangeSaveListener implements View.OnClickListener {
	final TeamChangeActivity activity;

	TeamChangeSaveListener(final TeamChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.mode = 0;
		activity.mode = 2;

		// shuffleMembers gets a copy of the list, while fillTeamGroups works on teamMembers
		// itself.
		activity.shuffleMembers(new ArrayList<TeamMemberInfo>(activity.teamMembers));
		activity.fillTeamGroups(activity.teamMembers);

		//重新排序
		ArrayList<TeamMemberInfo> sortedMembers = activity.teamMembers;
		// sortedMembers is the same list object as teamMembers, so shiftEmptySlots changes
		// teamMembers in place.
		activity.shiftEmptySlots(sortedMembers);
		activity.teamMembers = sortedMembers;

		activity.adapter = activity.new TeamAdapter(activity.teamMembers);
		activity.gridView.setAdapter(activity.adapter);

		activity.setShareButton("保存");
		for (TeamMemberInfo item : activity.teamMembers) {
			item.setFlag(false);
		}

		// The popup is dismissed only if it is showing, and its field is then set to null.
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}
}
