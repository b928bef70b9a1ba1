/*
 * Closes the reward detail screen when the bound view is clicked, by finishing the activity passed
 * to the constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
* <p>Title: CaddyRewardDetailFinishClickListener</p>
* <p>Description: 关闭页面按钮点击事件监听器</p>
* 
*/
class CaddyRewardDetailFinishClickListener implements View.OnClickListener
{
	final CaddyRewardDetailActivity activity;

	CaddyRewardDetailFinishClickListener(CaddyRewardDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
	
}
