/*
 * Finishes the ScoringNearbyPlayer activity given to the constructor on each click, returning to
 * the screen beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 附近球友页面的返回按钮：关闭页面
 */
class NearbyCloseClickListener implements View.OnClickListener {
	final ScoringNearbyPlayer activity;

	NearbyCloseClickListener(ScoringNearbyPlayer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
