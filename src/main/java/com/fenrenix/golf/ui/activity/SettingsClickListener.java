package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class SettingsClickListener implements View.OnClickListener
{

	final MainCoachClickListener owner;
	
	SettingsClickListener(MainCoachClickListener a)
	{
		this.owner = a;
	}

	/**
	 * Each click starts a new CoachInfoThread behind a waiting dialog.
	 */
	public void onClick(View arg0)
	{
		   Thread mThread = owner.activity.new CoachInfoThread();
		   owner.activity.startThreadDialog(R.string.action_settings, mThread);
		   mThread.start();
	}

}
