/*
 * Keeps its DateConfirmClickListener owner and consumes clicks without acting on them.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WebClickListener implements View.OnClickListener
{

	final HoleInOneWebActivity.DateConfirmClickListener owner;
	
	WebClickListener(HoleInOneWebActivity.DateConfirmClickListener d)
	{
		this.owner = d;
	}

	public void onClick(View v)
	{
	}

}
