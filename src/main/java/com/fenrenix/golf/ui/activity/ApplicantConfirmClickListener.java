/*
 * Closes the applicant screen from the confirm button. While the activity is refreshing, it first
 * totals the prices of the selected applicants and returns that total to the caller.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.Applicant;

class ApplicantConfirmClickListener implements View.OnClickListener {
	final ShowApplicantActivity activity;

	ApplicantConfirmClickListener(ShowApplicantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The result is set only while refreshing. Otherwise finish() runs with no result set, and
		// the caller gets Android's default cancelled result.
		if (activity.refreshing) {
			activity.pendingCount = 0;
			// This sums bPrice over the applicants whose status is 1. For example, statuses 1, 0,
			// 1 with prices 100, 50, 200 give a total of 300.
			for (int i = 0; i < activity.applicants.size(); i++) {
				if (activity.applicants.get(i).status == 1)
					activity.pendingCount += activity.applicants.get(i).bPrice;
			}
			Intent intent = new Intent();
			intent.putExtra("total", activity.pendingCount);
			activity.setResult(Activity.RESULT_OK, intent);
		}
		activity.finish();
	}
}
