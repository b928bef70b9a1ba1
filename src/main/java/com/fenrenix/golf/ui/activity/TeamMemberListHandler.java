package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

/**
 * Results of the member list screen: 10001 brings the members, 10002 says the captain or
 * secretaries were saved, 10003 and 10004 say whether the member at pageMode was removed (obj is
 * the member's name).
 */
class TeamMemberListHandler extends Handler {
	final TeamMemberListActivity activity;

	TeamMemberListHandler(TeamMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		activity.dismissAsyncDialog();
		switch (msg.what) {
		case 10001:
			activity.members = (ArrayList<TeamMemberInfo>) msg.obj;
			activity.refreshData();
			break;
		case 10002:
			activity.finish();
			break;
		case 10003:
			activity.members.remove(activity.pageMode);
			activity.refreshData();
			Toast.makeText(activity.getApplicationContext(), "移除成功！", Toast.LENGTH_SHORT).show();
			break;
		case 10004:
			Toast.makeText(activity.getApplicationContext(), "移除失败！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
