/*
 * Applies results for the team info screen. 10001 binds the loaded team info, 10002 closes the
 * screen, 10003 confirms leaving the team and closes, and 10004 reports a failed leave and stays.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.TeamInfo;

class TeamInfoHandler extends Handler {
	
	final TeamInfoActivity activity;
	
	TeamInfoHandler(TeamInfoActivity activity){
		super();
		this.activity=activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001:
			activity.dismissAsyncDialog();
			// Stored on the activity before binding, so later actions on the screen see the same
			// object.
			activity.teamInfo = (TeamInfo) msg.obj;
			activity.bindTeamInfo(activity.teamInfo);
			break;
		case 10002:
			activity.dismissAsyncDialog();
			activity.finish();
			break;
		case 10003:
			// Unlike the other cases, 10003 does not dismiss the progress dialog before finishing.
			Toast.makeText(activity.getApplicationContext(), "退出球队成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 10004:
			activity.dismissAsyncDialog();
			Toast.makeText(activity.getApplicationContext(), "退出球队失败", Toast.LENGTH_SHORT).show();
			break;
		}
	};
}
