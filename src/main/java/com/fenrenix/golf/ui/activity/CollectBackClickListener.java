/*
 * Click handler that closes the StudentCollectCoachActivity it was built with, ending that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CollectBackClickListener implements View.OnClickListener
{
	
	final StudentCollectCoachActivity activity;
	
	CollectBackClickListener(StudentCollectCoachActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		activity.finish();
	}

}
