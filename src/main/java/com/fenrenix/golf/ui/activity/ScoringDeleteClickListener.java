/*
 * Removes the second entry of the scoring screen's player list, whatever row was pressed, and
 * redraws the players from the updated list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringDeleteClickListener implements View.OnClickListener {
	final ScoringLongClickListener2 holder;

	ScoringDeleteClickListener(final ScoringLongClickListener2 holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.playerInfos.remove(1);
		holder.activity.showPlayers(holder.activity.playerInfos);
	}
}
