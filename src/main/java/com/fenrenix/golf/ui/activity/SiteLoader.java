package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.request.SiteDetailRequest;

/**
 * Loads the course's details and posts them as 1 (null when the request fails).
 */
class SiteLoader extends Thread {
	final DetailsStadiumActivity activity;
	final String siteId;

	SiteLoader(DetailsStadiumActivity activity, String siteId) {
		this.activity = activity;
		this.siteId = siteId;
	}

	@Override
	public void run() {
		SiteDetailRequest request = new SiteDetailRequest(siteId);
		request.execute();
		Message msg = activity.handler.obtainMessage(1);
		msg.obj = request.isSuccess() ? request.getSiteDetail() : null;
		activity.handler.sendMessage(msg);
	}
}
