/*
 * Opens ScoringResultRecordActivity from the scoring history activity on click; the history screen
 * stays on the back stack since it is not finished.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringHistoryOpenClickListener implements View.OnClickListener {

		final ScoringHistoryActivity activity;

		ScoringHistoryOpenClickListener(ScoringHistoryActivity scoringHistoryActivity) {
			activity = scoringHistoryActivity;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,ScoringResultRecordActivity.class);
			this.activity.startActivity(intent);
		}
	}
