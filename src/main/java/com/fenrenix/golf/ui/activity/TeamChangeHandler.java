/*
 * Receives results from TeamChangeActivity's background work and applies them on the UI thread.
 * Message 1001 delivers the loaded member list, and 1002 reports a completed save. Both cases
 * write directly into the activity's fields: its member lists, adapter, selection and swap state,
 * mode, and radio buttons.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

class TeamChangeHandler extends Handler {
	final TeamChangeActivity activity;

	TeamChangeHandler(TeamChangeActivity activity) {
		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// msg.obj must be an ArrayList of TeamMemberInfo, or null. The list becomes allMembers.
		case 1001:// 队员数据加载完成
			activity.dismissAsyncDialog();
			activity.allMembers = (ArrayList<TeamMemberInfo>) msg.obj;// 拿到最新队伍数据
			// A non-empty list whose first member has a non-zero team number is used as is. A null
			// list, an empty list, or a first member with team 0 goes through fillTeamGroups
			// first.
			if (activity.allMembers != null && activity.allMembers.size() != 0
					&& activity.allMembers.get(0).getMemberTeamNO() != 0) {
				// addAll appends to teamMembers instead of replacing it, so a repeated 1001 would
				// add the members again.
				activity.teamMembers.addAll(activity.allMembers);
				activity.adapter = activity.new TeamAdapter(
						activity.teamMembers);
			} else {				
				// A null result is replaced with an empty list so that fillTeamGroups and addAll
				// get a list to work on.
				if (activity.allMembers == null) {
					activity.allMembers = new ArrayList<TeamMemberInfo>();
				}
				activity.fillTeamGroups(activity.allMembers);
				activity.teamMembers.addAll(activity.allMembers);
				activity.adapter = activity.new TeamAdapter(
						activity.teamMembers);
			}
			// The adapter is rebuilt and attached in both branches.
			activity.gridView.setAdapter(activity.adapter);
			break;
		case 1002:// 保存完成
			activity.dismissAsyncDialog();
			Toast.makeText(activity.getApplicationContext(), "保存成功",
					Toast.LENGTH_LONG).show();
			// After a save, every member is unselected and reset to type 0, and the selection and
			// swap lists are cleared so the next edit starts fresh.
			for (TeamMemberInfo info : activity.teamMembers) {
				info.setFlag(false);// 将所有的队员设置为未选中状态
				info.setType(0);
			}
			activity.selectedMembers = new ArrayList<TeamMemberInfo>();
			activity.swapFrom.clear();
			activity.swapTo.clear();
			activity.dirty = false;

			activity.clickCount = 0;

			// The handler resets mode to 6 after each save. Its meaning is defined in the
			// activity.
			activity.mode = 6;
			// allMembers is resynced from teamMembers only when teamMembers has entries, so an
			// empty list does not wipe the saved copy.
			if (activity.teamMembers != null && activity.teamMembers.size() != 0) {
				activity.allMembers.clear();
				activity.allMembers.addAll(activity.teamMembers);
			}
			activity.almostRadio.setChecked(false);
			activity.randomRadio.setChecked(false);
			activity.swapRadio.setChecked(false);
			activity.appointRadio.setChecked(false);
			activity.groupRadio.setChecked(false);
			// Only groupAplRadio is left checked. The radio group is shown and the group layout
			// hidden, returning the screen to choosing a change mode.
			activity.groupAplRadio.setChecked(true);
			activity.changeRadioGroup.setVisibility(View.VISIBLE);
			activity.groupLayout.setVisibility(View.GONE);
			activity.adapter.setMembers(activity.teamMembers);
			activity.setShareButton("分享");
			break;
		}
	}
}
