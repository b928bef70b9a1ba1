/*
 * Closes the coach certification screen on click by finishing the activity passed to the
 * constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
* <p>Title: CoachIdentityCloseListener</p>
* <p>Description: 教练认证关闭监听器</p>
* 
*/
class CoachIdentityCloseListener implements View.OnClickListener
{
	final CoachIdentity activity;

	CoachIdentityCloseListener(CoachIdentity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
	
}
