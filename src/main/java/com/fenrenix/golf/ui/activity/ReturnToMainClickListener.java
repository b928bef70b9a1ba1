/*
 * Leaves the score detail page for the home screen. It first saves the player group and player
 * order to local files, then starts the home screen in a cleared task and finishes itself.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.util.FileHelper;

/**
* <p>Title: ReturnToMainClickListener</p>
* <p>Description: 比分详情页面返回首页点击监听器</p>
* 
*/
class ReturnToMainClickListener implements View.OnClickListener
{
	
	final LogoutHolder holder;

	ReturnToMainClickListener(LogoutHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v) 
	{
		// The group is written when the activity asks to save on exit or when a saved group for
		// its room already exists, so an existing save stays current.
		if(holder.activity.needSaveOnExit||FileHelper.groupExists(holder.activity.playerGroup.getRoomId(), holder.activity))
		{
			FileHelper.saveGroup(holder.activity.playerGroup, holder.activity);
		}
		
		FileHelper.savePlayerOrder(holder.activity.playerGroup, holder.activity);
		Intent intent = new Intent(holder.activity,MainActivity.class);
		// NEW_TASK combined with CLEAR_TASK removes every activity in the task before the home
		// screen starts, so pressing back does not return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		holder.activity.startActivity(intent);
		holder.activity.finish();
	}
	
}
