/*
 * Finishes the weather forecast booking screen when the attached view is clicked; the listener
 * keeps no state besides that activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WeatherForecastCloseListener implements View.OnClickListener
{

    final BookWeatherForecastActivity activity;

    WeatherForecastCloseListener(BookWeatherForecastActivity bookweatherforecastactivity)
    {
        activity = bookweatherforecastactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
