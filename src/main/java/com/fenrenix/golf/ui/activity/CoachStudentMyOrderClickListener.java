/*
 * Opens the coach's order screen, marked as coming from CoachChooseStudent, then finishes the
 * current activity so back does not return to it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachStudentMyOrderClickListener implements View.OnClickListener {

	CoachStudentHolder holder;

	CoachStudentMyOrderClickListener(CoachStudentHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity, CoachMyOrderActivity.class);
		intent.putExtra("from", "CoachChooseStudent");
		holder.activity.startActivity(intent);
		holder.activity.finish();
	}
}
