/*
 * Finish action of custom scoring: it saves the scoring record, opens MainActivity and finishes
 * this screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

// 记分-完成
class ScoringCustomOfflineFinishClickListener implements OnClickListener {

	final ScoringCustomActivity activity;

	ScoringCustomOfflineFinishClickListener(ScoringCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Saving comes first because the screen is finished right after.
		activity.saveScoringRecord(); // 保存记分记录
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
