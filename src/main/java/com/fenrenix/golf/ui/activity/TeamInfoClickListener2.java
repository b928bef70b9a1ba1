package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamInfoClickListener2 implements View.OnClickListener
{

	final TeamInfoActivity activity;
	
	TeamInfoClickListener2(TeamInfoActivity a)
	{
		this.activity = a;
	}

	/**
	 * Empty handler: a click here has no effect.
	 */
	public void onClick(View arg0)
	{
	}

}
