/*
 * Confirm button of the exit dialog: saves the scoring group when needed, then returns to
 * MainActivity in a fresh task.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.util.FileHelper;

class GuestExitConfirmListener implements View.OnClickListener {
	final ScoringSimpleActivity activity;

	GuestExitConfirmListener(ScoringSimpleActivity scoringsimpleactivity) {
		activity = scoringsimpleactivity;
	}

	@Override
	public void onClick(View v) {
		// The group is written when saving was requested or a saved copy for this room already
		// exists, so that copy stays current.
		if (activity.needSaveOnExit || FileHelper.groupExists(activity.playerGroup.getRoomId(), activity))   
			FileHelper.saveGroup(activity.playerGroup, activity);
		
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
