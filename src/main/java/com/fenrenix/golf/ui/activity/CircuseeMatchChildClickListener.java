/*
 * Handles a tap on a match row in the grouped list, and scoringMode decides which cached list the
 * row is read from. In scoring mode the match id is given to a MatchDeleteThread and the match
 * opens in ScoringMatchOutsActivity. Otherwise a ScoringMatchLoader is started for the match
 * behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.ScoringMatch;

import java.util.ArrayList;

class CircuseeMatchChildClickListener implements ExpandableListView.OnChildClickListener {
	final CircuseeMatchActivity activity;
	
	CircuseeMatchChildClickListener(CircuseeMatchActivity activity) {
		this.activity = activity;
	}
	
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		if (activity.scoringMode) {
			// The delete thread is started and runs alongside the activity launch, and nothing
			// waits for it to finish.
			Thread handler = activity.new MatchDeleteThread(((ScoringMatch) ((ArrayList) activity.scoringMatchPages.get(groupPosition)).get(childPosition)).getId());
			handler.start();

			Intent intent = new Intent(activity, ScoringMatchOutsActivity.class);
			intent.putExtra("eventId", ((ScoringMatch) ((ArrayList) activity.scoringMatchPages.get(groupPosition)).get(childPosition)).getId());
			intent.putExtra("game_name", ((ScoringMatch) ((ArrayList) activity.scoringMatchPages.get(groupPosition)).get(childPosition)).getName());
			intent.putExtra("from", "CircuseeMatchActivity");
			activity.startActivity(intent);
		} else {
			Thread loadAllMatchHandler = activity.new ScoringMatchLoader(((MatchInfo) ((ArrayList) activity.cachedMatchPages.get(groupPosition)).get(childPosition)).get_id(), 2, 1);
			activity.startThreadDialog(R.string.common_waiting_please, loadAllMatchHandler);
			loadAllMatchHandler.start();
		}
		// Returning false leaves the click unconsumed, so the list's default child-click handling
		// also runs.
		return false;
	}
}
