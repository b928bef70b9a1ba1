/*
 * Opens ScoringAddPlayer in replace mode, passing the current playerInfos in a bundle, addType
 * "replaceplayer" and playerNum 4.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringReplacePlayerListener implements View.OnClickListener {

	final ScoringActivity activity;
	ScoringReplacePlayerListener(ScoringActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,ScoringAddPlayer.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("currentPlayerInfo", activity.playerInfos);
		intent.putExtras(bundle);
		intent.putExtra("addType","replaceplayer");
		intent.putExtra("playerNum", 4);
		// Request code 2 is what ScoringActivity's result handling must match to receive the
		// replacement.
		activity.startActivityForResult(intent, 2);
	}
}
