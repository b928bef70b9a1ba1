/*
 * Holds one of two screens. A click either asks BookDetailsStadiumActivity to load weather or
 * starts a city selection thread on BookSiteOrderDetailActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// 选择城市
class WeatherClickListener implements View.OnClickListener {
	final BookSiteOrderDetailActivity activity;
	private BookDetailsStadiumActivity stadiumActivity;

	WeatherClickListener(BookSiteOrderDetailActivity activity) {
		this.activity = activity;
	}

	WeatherClickListener(BookDetailsStadiumActivity stadiumActivity) {
		this.activity = null;
		this.stadiumActivity = stadiumActivity;
	}

	@Override
	public void onClick(View v) {
		// Only the second constructor sets stadiumActivity, and it leaves activity null, so this
		// check has to come first.
		if (stadiumActivity != null) {
			stadiumActivity.loadWeather();
			return;
		}
		// Starts a thread seeded with the order's current city.
		activity.new CitySelectThread(activity.orderInfo.city).start();
	}

}
