/*
 * On click, sets the coach search's seniority filter to this listener's fixed level and raises the
 * loading flag; the query itself is not started here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachSeniorityClickListener implements View.OnClickListener {
		final CoachMainActivity activity;
		final int level;

		CoachSeniorityClickListener(final CoachMainActivity activity,
				final int level) {
			this.activity = activity;
			this.level = level;
		}
		
		@Override
		public void onClick(View v) {
			activity.queryCoach.setSeniority(String.valueOf(level));
			activity.loading = true;
		}
}
