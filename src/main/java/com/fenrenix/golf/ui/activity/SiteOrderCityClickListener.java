/*
 * Click handler that starts a new CitySelectThread for the order's city, so each tap starts
 * another thread.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// 选择城市
class SiteOrderCityClickListener implements View.OnClickListener {
	final BookSiteOrderDetailActivity activity;

	SiteOrderCityClickListener(BookSiteOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.new CitySelectThread(activity.orderInfo.city).start();
	}

}
