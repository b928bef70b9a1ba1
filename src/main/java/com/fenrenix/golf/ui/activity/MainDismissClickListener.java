/*
 * Closes the home screen's update dialog on click; the activity's dialog field must be set before
 * the click arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
*<p>Title: MainDismissClickListener</p>
*<p>Description: 首页隐藏弹出框监听器</p>
*
*/
class MainDismissClickListener implements View.OnClickListener
{
	
	final MainActivity activity;

	MainDismissClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.updateDialog.dismiss();
	}
	
}
