/*
 * Click listener that opens the add-player screen, passing the current players so it can see who
 * is already added.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringAddPlayerListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringAddPlayerListener(ScoringActivity scoringactivity) {
		activity = scoringactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ScoringAddPlayer.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("currentPlayerInfo", activity.playerInfos);
		intent.putExtras(bundle);
		intent.putExtra("addType", "addplayer");
		// Request code 1 is what the activity's onActivityResult must match to receive the added
		// player.
		activity.startActivityForResult(intent, 1);
	}
}
