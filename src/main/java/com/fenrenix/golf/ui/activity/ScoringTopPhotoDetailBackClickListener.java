/*
 * Back listener that finishes ScoringTopPhotoDetailActivity and returns to the screen below it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringTopPhotoDetailBackClickListener implements View.OnClickListener
{

	final ScoringTopPhotoDetailActivity activity;
	
	ScoringTopPhotoDetailBackClickListener(ScoringTopPhotoDetailActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		activity.finish();
	}

}
