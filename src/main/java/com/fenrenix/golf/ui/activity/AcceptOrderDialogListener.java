/*
 * Opens CoachMyOrderActivity with "from" set to "StudentCoachDetail", then finishes the coach
 * detail screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

// 教练 - 约TA
class AcceptOrderDialogListener implements OnClickListener {

	final StudentCoachDetailActivity activity;

	AcceptOrderDialogListener(StudentCoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CoachMyOrderActivity.class);
		intent.putExtra("from", "StudentCoachDetail");
		activity.startActivity(intent);
		// Finishing removes the detail screen, so going back from the order screen does not return
		// here.
		activity.finish();
	}
}
