/*
 * Click listener that saves the scoring card for the activity's player group on a worker thread
 * behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ScoringCardSaveListener implements View.OnClickListener {
	final ScoringCardActivity activity;

	ScoringCardSaveListener(ScoringCardActivity scoringcardactivity) {
		activity = scoringcardactivity;
	}

	@Override
	public void onClick(View v) {
		Thread thread=activity.new SaveScoringCardThread(activity.playerGroup);
		activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
