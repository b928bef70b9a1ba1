/*
 * The card confirm button prepares the score data and sorts the group's sortTemPlayer list with
 * PlayerComparator. It then closes the popup, clears the saved picture URLs, and opens
 * ScoringCardActivity for request code 1008.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

class ScoringSimpleCardConfirmListener implements View.OnClickListener {

	final ScoringSimpleActivity activity;

	ScoringSimpleCardConfirmListener(ScoringSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.prepareScoreData();
		Collections.sort(activity.playerGroup.sortTemPlayer,
				activity.new PlayerComparator());
		activity.popupWindow.dismiss();
		activity.clearSavedPictureUrls();
		Intent intent = new Intent(activity, ScoringCardActivity.class);
		// sortTemPlayer belongs to playerGroup, so the sorted order travels with the group that is
		// passed here.
		intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
		activity.startActivityForResult(intent, 1008);
	}
}
