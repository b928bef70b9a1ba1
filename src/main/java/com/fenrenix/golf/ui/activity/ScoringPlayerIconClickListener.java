/*
 * Opens ScoringAddPlayer in replaceplayer mode for player 1 with the current player list as
 * currentPlayerInfo; the result returns under request code 2, the same code used by the add and
 * third-player listeners.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringPlayerIconClickListener implements View.OnClickListener{

	final ScoringActivity activity;

	ScoringPlayerIconClickListener(ScoringActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		Intent addPlayerIntent = new Intent(activity, ScoringAddPlayer.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("currentPlayerInfo",
				   activity.playerInfos);
		addPlayerIntent.putExtras(bundle);
		addPlayerIntent.putExtra("addType", "replaceplayer");
		addPlayerIntent.putExtra("playerNum", 1);
		activity.startActivityForResult(addPlayerIntent,
								 2);
	}
}
