package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.request.SiteSearchRequest;
import com.fenrenix.golf.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the courses of a city on the given day ("yyyy-MM-dd HH:mm") for the day tab and posts
 * them as 1001 (an empty list when the request fails, or the error as 2023).
 */
class DayLoader extends Thread {
	final GolfClubListActivity2 activity;
	final String city;
	final String dateStr;
	final int what;

	DayLoader(GolfClubListActivity2 activity, String city, String dateStr) {
		this(activity, city, dateStr, 1001);
	}

	DayLoader(GolfClubListActivity2 activity, String city, String dateStr, int what) {
		this.activity = activity;
		this.city = city;
		this.dateStr = dateStr;
		this.what = what;
	}

	@Override
	public void run() {
		SiteSearchRequest request = new SiteSearchRequest(city, DateUtil.parseSeconds(dateStr), (String) null);
		request.execute();
		Message msg = activity.handler.obtainMessage();
		if (request.isSuccess()) {
			msg.what = what;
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
