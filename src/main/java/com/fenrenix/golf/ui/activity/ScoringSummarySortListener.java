package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.Collections;

/**
 * Sorts the group's scoring players in place with the activity's PlayerComparator, then submits,
 * so submission sees the players in sorted order.
 */
class ScoringSummarySortListener implements View.OnClickListener {
	final ScoringSummaryActivity activity;
	
	ScoringSummarySortListener(ScoringSummaryActivity activity)
	{
		this.activity = activity;
	}
	
    public void onClick(View v) {   	
		Collections.sort(activity.playerGroup.getScoringPlayers(), activity.new PlayerComparator());
		activity.submitScoring();
    }
}
