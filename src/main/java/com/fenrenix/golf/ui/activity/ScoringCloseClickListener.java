/*
 * Closes the scoring activity it was given when its view is clicked, with no other cleanup.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 返回键点击
 */
class ScoringCloseClickListener implements View.OnClickListener {

		final ScoringActivity activity;

		ScoringCloseClickListener(ScoringActivity scoringActivity) {
			activity = scoringActivity;
		}

		@Override
		public void onClick(View v) {
			this.activity.finish();//结束记分器管理页面
		}
}
