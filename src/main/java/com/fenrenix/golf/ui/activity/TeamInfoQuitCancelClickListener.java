/*
 * Cancel click of the team quit prompt: does nothing and leaves the screen as it is.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamInfoQuitCancelClickListener implements View.OnClickListener
{

	final TeamInfoActivity activity;
	
	TeamInfoQuitCancelClickListener(TeamInfoActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
	}

}
