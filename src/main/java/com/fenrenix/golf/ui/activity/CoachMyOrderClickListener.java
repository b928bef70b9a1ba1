/*
 * Back handling for the coach order screen. When fromPage is missing or names either of two pages,
 * it starts MainActivity before finishing; otherwise it only finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachMyOrderClickListener implements View.OnClickListener {

	final CoachMyOrderActivity activity;
	CoachMyOrderClickListener(CoachMyOrderActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// fromPage is tested for null first, so equals is never called on null.
		if(activity.fromPage == null || activity.fromPage.equals("StudentCoachDetail") || activity.fromPage.equals("CoachChooseStudent")) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
	}
}
