/*
 * Reports the outcome of a chat-library group rename. Either outcome shows a short toast on the
 * activity reached through the confirm listener, and success also closes that activity.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

import io.rong.imlib.RongIMClient;

/**
* <p>Title: GroupRenameCallback</p>
* <p>Description: 群重命名回调</p>
* 
*/
class GroupRenameCallback extends RongIMClient.OperationCallback
{
	
	final GroupNameConfirmListener holder;

	GroupRenameCallback(GroupNameConfirmListener holder)
	{
		this.holder = holder;
	}

	@Override
	public void onError(RongIMClient.ErrorCode e) 
	{
		Toast.makeText(holder.activity, "群组名称修改失败!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess() 
	{
		Toast.makeText(holder.activity, "群名称修改成功!", Toast.LENGTH_SHORT).show();
		holder.activity.finish();
	}
	
}
