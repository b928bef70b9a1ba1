package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The OK button of the "please install 高德地图" notice: the dialog closes, nothing else happens.
 */
class InstallAmapListener implements View.OnClickListener {
	final CourtChooseMapActivity activity;

	InstallAmapListener(CourtChooseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
