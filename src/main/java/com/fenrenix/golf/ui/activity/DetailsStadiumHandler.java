/*
 * Every message first closes the waiting dialog, even when no case handles it. Code 1 updates the
 * gallery only when the detail and its image array are both non-null; otherwise the gallery stays
 * as it was. Code 2 stores the list, then redraws the weather for bookDate. All other codes go to
 * handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.ui.adapter.SiteImageAdapter;

import java.util.List;

/**
 * The order screen's loads: 1 the course's details (its pictures fill the gallery), 2 the
 * forecast (the booked day's weather is shown).
 */
class DetailsStadiumHandler extends Handler {
	final DetailsStadiumActivity activity;

	DetailsStadiumHandler(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissAsyncDialog();
		switch (msg.what) {
		case 1:
			SiteDetail detail = (SiteDetail) msg.obj;
			if (detail != null && detail.getTopImageArr() != null) {
				activity.galleryLayout.setData(detail, detail.getTopImageArr(), activity);
				activity.galleryAdapter = new SiteImageAdapter(detail, activity);
			}
			break;
		case 2:
			activity.weatherList = (List<WeatherInfo>) msg.obj;
			activity.showWeatherFor(activity.bookDate);
			break;
		default:
			activity.handleMessage2(activity, msg);
			break;
		}
	}
}
