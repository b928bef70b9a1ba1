/*
 * Starts CoachAddStudentActivity from CoachMyStudentActivity on every click, with no extras in the
 * intent.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class AddStudentClickListener implements View.OnClickListener
{

	final CoachMyStudentActivity activity;
	
	AddStudentClickListener(CoachMyStudentActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		activity.startActivity(new Intent(activity, CoachAddStudentActivity.class));
	}

}
