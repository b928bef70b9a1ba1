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
		// 1001 carries the fetched member list in msg.obj.
		case 1001:// 队员数据加载完成
			activity.dismissAsyncDialog();
			activity.fetchedMembers = (ArrayList<TeamMemberInfo>) msg.obj;// 拿到最新队伍数据
			// A non-empty list whose first member has a nonzero team number is appended as is. A
			// null or empty list, or one with team number 0, goes through setTeamInfo and
			// addCurrentUser instead.
			if (activity.fetchedMembers != null && activity.fetchedMembers.size() != 0
					&& activity.fetchedMembers.get(0).getMemberTeamNO() != 0) {
				activity.allMembers.addAll(activity.fetchedMembers);
				activity.teamAdapter = activity.new TeamAdapter(
						activity.allMembers);
			} else {				
				activity.setTeamInfo(activity.fetchedMembers);
				activity.addCurrentUser(activity.allMembers);
				activity.teamAdapter = activity.new TeamAdapter(
						activity.allMembers);
			}
			activity.memberListView.setAdapter(activity.teamAdapter);
			break;
		// 1002 clears all editing state after a save: selection flags, checked sets, option
		// buttons and the change/save button pair.
		case 1002:// 保存完成
			activity.dismissAsyncDialog();
			Toast.makeText(activity.getApplicationContext(), "保存成功",
					Toast.LENGTH_LONG).show();
			for (TeamMemberInfo info : activity.allMembers) {
				info.setFlag(false);// 将所有的队员设置为未选中状态
				info.setType(0);
			}
			activity.pickedMembers = new ArrayList<TeamMemberInfo>();
			activity.checkedMembers.clear();
			activity.checkedTeams.clear();
			activity.isEditing = false;

			activity.selectedPosition = 0;

			// groupCount goes back to 6 after every save.
			activity.groupCount = 6;
			if (activity.allMembers != null && activity.allMembers.size() != 0) {
				// fetchedMembers is refilled from allMembers so that both lists hold the same
				// members.
				activity.fetchedMembers.clear();
				activity.fetchedMembers.addAll(activity.allMembers);
			}
			activity.firstOption.setChecked(false);
			activity.secondOption.setChecked(false);
			activity.thirdOption.setChecked(false);
			activity.fourthOption.setChecked(false);
			activity.fifthOption.setChecked(false);
			activity.defaultOption.setChecked(true);
			activity.changeButton.setVisibility(View.VISIBLE);
			activity.saveButton.setVisibility(View.GONE);
			// The adapter shows allMembers again with their flags and types reset.
			activity.teamAdapter.setData(activity.allMembers);
			activity.blastEvent("分享");
			break;
		}
	}
}
