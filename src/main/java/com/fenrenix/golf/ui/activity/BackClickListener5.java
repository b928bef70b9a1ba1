package com.fenrenix.golf.ui.activity;

import android.view.View;

class BackClickListener5 implements View.OnClickListener
{

	final ScoringTopPhotoDetailActivity activity;
	
	BackClickListener5(ScoringTopPhotoDetailActivity a)
	{
		this.activity = a;
	}

	/**
	 * Back button; closes the detail screen and returns to the previous one.
	 */
	public void onClick(View arg0)
	{
		activity.finish();
	}

}
