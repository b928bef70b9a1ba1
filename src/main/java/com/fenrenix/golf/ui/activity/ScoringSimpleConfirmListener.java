/*
 * Click handler for the confirm button in ScoringSimpleActivity's popup. It closes the popup and,
 * when a network is available, prepares the score data, sorts the players, clears saved picture
 * URLs and submits on a background thread behind a wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.NetworkUtils;

import java.util.Collections;

class ScoringSimpleConfirmListener implements View.OnClickListener {
	final ScoringSimpleActivity activity;

	ScoringSimpleConfirmListener(final ScoringSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();

		// Without a network, only a toast is shown and nothing is submitted.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			Toast.makeText(activity.getApplicationContext(), "没有可用的网络", Toast.LENGTH_LONG).show();
		} else {
			activity.prepareScoreData();
			// Sorting happens before the submit thread is built, so the submit sees sortTemPlayer
			// in PlayerComparator order.
			Collections.sort(activity.playerGroup.sortTemPlayer, activity.new PlayerComparator());
			activity.clearSavedPictureUrls();
			Thread thread = activity.new SubmitThread(activity.playerGroup);
			activity.startThreadDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
	}
}
