/*
 * Finishes the scoring summary. Outside list mode it first stores the group's picName and
 * getLastPicUrl under roomId, in the private preference files "picUrl" and "lastPicUrl". It then
 * returns the update flag and the player group with RESULT_OK.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ScoringSummarySaveListener implements View.OnClickListener {
	final ScoringSummaryActivity activity;

	ScoringSummarySaveListener(ScoringSummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.isListMode) {
			SharedPreferences.Editor picEditor = activity
					.getSharedPreferences("picUrl", Context.MODE_PRIVATE).edit();
			picEditor.putString(activity.roomId, activity.playerGroup.picName);
			// commit writes synchronously, so both values are saved before the activity finishes.
			picEditor.commit();
			SharedPreferences.Editor lastPicEditor = activity
					.getSharedPreferences("lastPicUrl", Context.MODE_PRIVATE).edit();
			lastPicEditor.putString(activity.roomId,
					activity.playerGroup.getLastPicUrl()).commit();
		}

		Intent intent = new Intent();
		intent.putExtra("update", activity.scoreUpdated);
		intent.putExtra("scoringPlayerGroup", activity.playerGroup);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
