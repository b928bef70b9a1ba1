/*
 * Starts CoachMyVideoActivity from CoachChooseStudentActivity, dismissing that activity's
 * popupWindow before the new screen opens.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenMyVideoClickListener implements View.OnClickListener
{

	final CoachChooseStudentActivity activity;
	
	OpenMyVideoClickListener(final CoachChooseStudentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CoachMyVideoActivity.class);
		activity.popupWindow.dismiss();
		activity.startActivity(intent);
	}

}
