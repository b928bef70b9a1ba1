package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The OK button of the "please install 百度地图" notice: the dialog closes, nothing else happens.
 */
class InstallBaiduMapListener implements View.OnClickListener {
	final CourtChooseMapActivity activity;

	InstallBaiduMapListener(CourtChooseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
