package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

class TeamChangeSaveListener implements View.OnClickListener {
	final TeamChangeActivity activity;

	TeamChangeSaveListener(final TeamChangeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Leaves edit mode. It saves the original members and updates flags before re-sorting and
	 * rebuilding the list.
	 */
	@Override
	public void onClick(View view) {
		activity.editMode = 0;
		activity.pageType = 2;

		activity.saveOriginalMembers(activity.originalMembers);
		activity.updateMemberFlags(activity.members);

		//重新排序
		ArrayList<TeamMemberInfo> sortedMembers = activity.members;
		activity.sortMembers(sortedMembers);
		activity.members = sortedMembers;

		activity.adapter = activity.new MemberAdapter(activity.members);
		activity.listView.setAdapter(activity.adapter);

		activity.btnRightText("保存");
		// Flags are reset after sorting, so every member is unselected once editing ends.
		for (TeamMemberInfo item : activity.members) {
			item.setFlag(false);
		}

		// The dialog is set to null after dismissing, so a later click does not dismiss it twice.
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
	}
}
