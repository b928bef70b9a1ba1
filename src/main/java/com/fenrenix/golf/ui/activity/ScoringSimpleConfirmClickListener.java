/*
 * Confirms a simple scoring round. It prepares the score data, sorts the players, closes the
 * popup, clears saved picture URLs and starts the score card screen with request code 1008.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

class ScoringSimpleConfirmClickListener implements View.OnClickListener{

	final ScoringSimpleActivity activity;
	
	ScoringSimpleConfirmClickListener(ScoringSimpleActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.prepareScoreData();// 整理数据
		// Sorting runs after prepareScoreData and before playerGroup goes into the intent, so the
		// card screen receives the players in sorted order.
		Collections.sort(activity.playerGroup.sortTemPlayer,activity.new PlayerComparator());
		activity.popupWindow.dismiss();
		activity.clearSavedPictureUrls();
		Intent i = new Intent(activity,ScoringCardActivity.class);
		i.putExtra("ScoringPlayerGroup", activity.playerGroup);
		activity.startActivityForResult(i,1008);						
	}
}
