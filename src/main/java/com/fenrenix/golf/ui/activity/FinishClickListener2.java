package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
* <p>Title: FinishClickListener2</p>
* <p>Description: 关闭页面按钮点击事件监听器</p>
* 
*/
class FinishClickListener2 implements View.OnClickListener
{
	final CaddyRewardDetailActivity activity;

	FinishClickListener2(CaddyRewardDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Closes the current screen; nothing is saved or returned here.
		activity.finish();
	}
	
}
