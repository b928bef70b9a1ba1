/*
 * Confirms the custom scoring popup: it closes the popup and restores full window opacity. If a
 * network is available, it runs splitParNames on parMap, runs fillMissingScores, sorts
 * sortTemPlayer with PlayerHoleComparator and calls refreshPlayerNames. It then starts
 * SyncScoringThread on the scoring group, with a waiting dialog shown; without a network it only
 * shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.NetworkUtils;

import java.util.Collections;

class ScoringCustomConfirmListener implements View.OnClickListener {
	final ScoringCustomActivity activity;

	ScoringCustomConfirmListener(ScoringCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.menuPopup.dismiss();
		WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
		// An alpha of 1.0 makes the window fully opaque again.
		attributes.alpha = 1.0F;
		activity.getWindow().setAttributes(attributes);
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			Toast.makeText(activity.getApplicationContext(), "没有可用的网络", Toast.LENGTH_LONG).show();
		} else {
			activity.splitParNames(activity.scoringGroup.parMap);
			activity.fillMissingScores();
			// The sort runs after fillMissingScores and before the sync thread starts, so the
			// thread sees the sorted player order.
			Collections.sort(activity.scoringGroup.sortTemPlayer,
					activity.new PlayerHoleComparator());
			activity.refreshPlayerNames();
			Thread thread = activity.new SyncScoringThread(activity.scoringGroup);
			activity.startThreadDialog(R.string.common_waiting_please, thread);
			thread.start();
		}

	}
}
