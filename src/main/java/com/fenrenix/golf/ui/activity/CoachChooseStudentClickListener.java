/*
 * Closes the activity's popup, then opens CoachMyOrderActivity with "from" set to
 * "CoachChooseStudentPop" so that screen can tell where it was opened from.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachChooseStudentClickListener implements View.OnClickListener {

	final CoachChooseStudentActivity activity;

	CoachChooseStudentClickListener(CoachChooseStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CoachMyOrderActivity.class);
		intent.putExtra("from", "CoachChooseStudentPop");
		// popupWindow must be non-null when this runs.
		activity.popupWindow.dismiss();
		activity.startActivity(intent);

	}

}
