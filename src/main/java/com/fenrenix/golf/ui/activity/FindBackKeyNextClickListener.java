/*
 * Passes each click on to FindBackKeySecondActivity.submitPhoneForCode, which is its only action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FindBackKeyNextClickListener implements View.OnClickListener
{

	final FindBackKeySecondActivity activity;
	
	FindBackKeyNextClickListener(final FindBackKeySecondActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.submitPhoneForCode();
	}

}
