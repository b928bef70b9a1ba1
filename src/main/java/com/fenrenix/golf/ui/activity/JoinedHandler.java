/*
 * Main-thread handler for the joined-members screen: 10001 shows the loaded members, 10003 removes
 * one after a successful removal, and 10002 and 10004 report failures with a toast. Every handled
 * code first closes the waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

/**
*<p>Title: JoinedHandler</p>
*<p>Description: 已参加队员列表消息处理</p>
*
*/
class JoinedHandler extends Handler
{
	
	final TeamMatchShowAlreadyJoinActivity activity;

	JoinedHandler(TeamMatchShowAlreadyJoinActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		String data = null;
		switch (msg.what)
		{
			case 10001:
				activity.dismissAsyncDialog();
				// A null list keeps the current members and adapter.
				if (msg.obj != null)
				{
					activity.joinedMembers.clear();
					activity.joinedMembers.addAll((List) msg.obj);
					Log.i("info", "数据===="+activity.joinedMembers.toString());
					activity.listView.setAdapter(activity.new JoinedMemberAdapter(activity.joinedMembers, activity));
				}
				
				break;
				
			// 10002 means loading failed; the dialog is dismissed and a toast is shown.
			case 10002:
				activity.dismissAsyncDialog();
				data = "获取数据失败！";
				Toast.makeText(activity.getApplicationContext(), data, Toast.LENGTH_SHORT).show();
				break;
				

			case 10003:
				activity.dismissAsyncDialog();
				// Removing oneself sets refreshing; removing someone else sets finished, which a
				// failed removal (10004) resets to false.
				if(activity.selectedMemberId.equals(activity.loginMember.mId))
				{
					activity.refreshing = true;
				}
				else
				{
					activity.finished = true;
				}
				// memberPost picks the entry dropped from the local list; binding a new adapter
				// redraws the view without loading the members again.
				activity.joinedMembers.remove(activity.memberPost);
				activity.listView.setAdapter(activity.new JoinedMemberAdapter(activity.joinedMembers,activity));
				activity.new JoinedMemberAdapter(activity.joinedMembers,activity).notifyDataSetChanged();
				data = "移除成功！";
				Toast.makeText(activity.getApplicationContext(), data, Toast.LENGTH_SHORT).show();
				break;

			case 10004:
				activity.dismissAsyncDialog();
				activity.finished = false;
				data = "移除失败！";
				Toast.makeText(activity.getApplicationContext(), data, Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
