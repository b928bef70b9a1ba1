/*
 * On confirm, fills missing scores, sorts the group's players with PlayerHoleComparator, closes
 * the menu popup and restores full window alpha, then refreshes names and saves the record.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.WindowManager;

import java.util.Collections;

class ScoringCustomConfirmClickListener implements View.OnClickListener {
     final ScoringCustomActivity activity;

     ScoringCustomConfirmClickListener(ScoringCustomActivity scoringcustomactivity) {
    	activity = scoringcustomactivity;	
    }

    @Override
	public void onClick(View view) {
        // The fill runs before both the sort and the save, so both work on the filled scores.
        activity.fillMissingScores();
        Collections.sort(activity.scoringGroup.getScoringPlayers(), activity.new PlayerHoleComparator());
        activity.menuPopup.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
        activity.refreshPlayerNames();
        activity.saveRecordToServer();
	}
}
