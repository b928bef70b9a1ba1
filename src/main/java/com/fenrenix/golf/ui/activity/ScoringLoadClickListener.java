/*
 * On click creates a new MatchInfoThread bound to the host's activity, hands it to
 * startThreadDialog with a please-wait string, then starts it, so each click runs a fresh thread.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
 * 数据加载点击监听
 */
class ScoringLoadClickListener implements View.OnClickListener {

		final ForceEndMatchClickListener host;

		ScoringLoadClickListener(ForceEndMatchClickListener loadingHost) {
			host = loadingHost;
		}

		@Override
		public void onClick(View v) {
			Thread thread = host.activity.new MatchInfoThread();
			host.activity.startThreadDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
	}
