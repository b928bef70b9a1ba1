/*
 * finish on MySetActivity ends it, and the system resumes the previous activity in the task.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Back button that closes MySetActivity.
 */
class SetBackClickListener implements View.OnClickListener {

		final MySetActivity activity;

		SetBackClickListener(MySetActivity mySetActivity) {
			activity = mySetActivity;
		}

		@Override
		public void onClick(View v) {
			this.activity.finish();
		}

}
