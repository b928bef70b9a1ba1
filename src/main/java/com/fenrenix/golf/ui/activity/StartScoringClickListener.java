/*
 * Starts scoring: it updates par values, sorts the group's players with PlayerComparator, restores
 * preferences and closes the popup. It then opens ScoringCardActivity for request 1008, and
 * because the sort runs first, that screen receives the sorted group.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

class StartScoringClickListener implements View.OnClickListener {
	
	final ScoringControlActivity activity;
	
	StartScoringClickListener(ScoringControlActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.updateParValues();
		
		Collections.sort(this.activity.playerGroup.sortTemPlayer, this.activity.new PlayerComparator());
		
	    this.activity.restorePreferences();
	    
	    this.activity.popupWindow.dismiss();
		Intent intent = new Intent(this.activity, ScoringCardActivity.class);
		intent.putExtra("ScoringPlayerGroup", this.activity.playerGroup);
		this.activity.startActivityForResult(intent, 1008);
	}
}
