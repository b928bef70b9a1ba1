/*
 * Tee-color option handler: closes the tee-color popup and gives color 3 to the player at index
 * groupSize - 1, updating that player's tee text view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringTeeColorListener implements View.OnClickListener {

	final ScoringActivity activity;
	
	ScoringTeeColorListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.teeColorPopup.dismiss();
		if (activity.groupSize == 1) {
			activity.playerInfos.get(0).setTeeColor(3);
			activity.setTeeColorView(activity.teeText1, 3);
		}
		else if (activity.groupSize == 2) {
			activity.playerInfos.get(1).setTeeColor(3);
			activity.setTeeColorView(activity.teeText2, 3);
		}
		else if (activity.groupSize == 3) {
			activity.playerInfos.get(2).setTeeColor(3);
			activity.setTeeColorView(activity.teeText3, 3);
		}
		else {
			// Any groupSize other than 1, 2 or 3 falls here and needs at least four player
			// entries.
			activity.playerInfos.get(3).setTeeColor(3);
			activity.setTeeColorView(activity.teeText4, 3);
		}
	}

}
