/*
 * Runs on a worker thread and reports to WeatherForecastActivity only through its handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.request.WeatherRequest;

import java.util.List;

/**
 * Loads the city's forecast and posts today's as 1000 (null when the request fails or is empty).
 */
class WeatherLoadThread extends Thread {
    final WeatherForecastActivity activity;
    final String city;

    WeatherLoadThread(WeatherForecastActivity activity, String city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void run() {
        WeatherRequest request = new WeatherRequest(city);
        request.execute();
        WeatherInfo info = null;
        if (request.isSuccess()) {
            List<WeatherInfo> weatherList = request.getWeatherList();
            if (weatherList != null && !weatherList.isEmpty()) {
                // Only the first list entry is used and treated as today's forecast.
                info = weatherList.get(0);
            }
        }
        // Message 1000 is sent on success and failure alike, so whatever handles it must accept a
        // null obj.
        Message msg = activity.handler.obtainMessage(1000);
        msg.obj = info;
        activity.handler.sendMessage(msg);
        // The dismissal is queued on the same handler after message 1000. It therefore runs on
        // that handler's thread once 1000 has been handled.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.dismissAsyncDialog();
            }
        });
    }
}
