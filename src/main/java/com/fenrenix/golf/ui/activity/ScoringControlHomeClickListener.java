/*
 * On click returns to MainActivity: restores the activity's preferences first, then starts the
 * main screen and finishes the scoring control activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 主页按钮点击事件
 */
class ScoringControlHomeClickListener implements View.OnClickListener {

		final ScoringControlActivity activity;

		ScoringControlHomeClickListener(ScoringControlActivity scoringCon) {
			activity = scoringCon;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,MainActivity.class);
			activity.restorePreferences();
			this.activity.startActivity(intent);
			this.activity.finish();//结束记分器管理页面
		}

}
