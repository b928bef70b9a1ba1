/*
 * Opens ScoringMorePhotoActivity from the old scoring card. It passes the isSave flag and the
 * photo URLs under PHOTOURL, plus the room id when a player group is loaded. Request code 10005
 * identifies the result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringCardOldMorePhotoClickListener implements View.OnClickListener {
	ScoringCardOldActivity activity;

	ScoringCardOldMorePhotoClickListener(ScoringCardOldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		intent.putExtra("isSave", activity.isSave);
		intent.setClass(activity, ScoringMorePhotoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("PHOTOURL", activity.picUrlList);
		intent.putExtras(bundle);

		// With no player group, no roomId extra is added.
		if (activity.scoringPlayerGroup != null)
			intent.putExtra("roomId", activity.scoringPlayerGroup.getRoomId());
		activity.startActivityForResult(intent, 10005);
	}
}
