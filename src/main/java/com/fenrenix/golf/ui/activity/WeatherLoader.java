package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.request.WeatherRequest;

/**
 * Loads the city's forecast and posts its days as 2 (null when the request fails).
 */
class WeatherLoader extends Thread {
	final DetailsStadiumActivity activity;
	final String city;

	WeatherLoader(DetailsStadiumActivity activity, String city) {
		this.activity = activity;
		this.city = city;
	}

	@Override
	public void run() {
		WeatherRequest request = new WeatherRequest(city);
		request.execute();
		Message msg = activity.handler.obtainMessage(2);
		msg.obj = request.isSuccess() ? request.getWeatherList() : null;
		activity.handler.sendMessage(msg);
	}
}
