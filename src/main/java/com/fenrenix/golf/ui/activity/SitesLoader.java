package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.request.SiteSearchRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the courses of a city for tomorrow and posts them as 1 (an empty list when the request
 * fails), or the request's error as 2023.
 */
class SitesLoader extends Thread {
	final GolfClubListActivity activity;
	final String city;

	SitesLoader(GolfClubListActivity activity, String city) {
		this.activity = activity;
		this.city = city;
	}

	@Override
	public void run() {
		SiteSearchRequest request = new SiteSearchRequest(city, activity.calendar.getTimeInMillis() / 1000L, (String) null);
		request.execute();
		Message msg = activity.handler.obtainMessage();
		if (request.isSuccess()) {
			msg.what = 1;
			List<SiteDetail> sites = request.getSites();
			msg.obj = sites == null ? new ArrayList<SiteDetail>() : sites;
		} else if (request.isTokenInvalid()) {
			msg.what = 2024;
		} else {
			msg.what = 2023;
			msg.obj = activity.getString(request.getErrorMessageId());
		}
		activity.handler.sendMessage(msg);
	}
}
