package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.ui.activity.BookDetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.BookWeatherForecastActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.WeatherForecastActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking a course: its prices for the players, the weather forecast, and a reservation that opens the new order. */
@RunWith(RobolectricTestRunner.class)
public class ReserveCourseTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    static String day(long date) {
        return "{\"date\":" + date + ",\"status\":\"晴\",\"lowTemperature\":\"18\",\"highTemperature\":\"25\"}";
    }

    /** The course page's weather tile opens the forecast of the chosen day, shown from what it hands on. */
    @Test
    public void courseWeatherShowsTheChosenDay() throws Exception {
        standIn = new StandIn("{}");
        WeatherInfo day = new WeatherInfo();
        day.cityName = "深圳";
        day.date = 1700000000L;
        day.status = "晴";
        day.highTemperature = "25";
        Intent intent = new Intent().putExtra("city", "深圳").putExtra("date", 1700000000000L).putExtra("weatherInfo", day);
        WeatherForecastActivity weather = Robolectric.buildActivity(WeatherForecastActivity.class, intent).setup().get();
        assertEquals("深圳", ((TextView) weather.findViewById(R.id.forecast_city_forecast_city)).getText().toString());
        assertEquals("晴", ((TextView) weather.findViewById(R.id.forecast_city_weather_status)).getText().toString());
        assertEquals("25", ((TextView) weather.findViewById(R.id.forecast_city_high_temperature)).getText().toString());
    }

    @Test
    public void showsWeatherAndReserves() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        standIn = new StandIn("{\"InsuranceOrderRequest\":[{\"code\":200,\"orderId\":\"o1\",\"status\":0}],"
                + "\"WeatherRequest\":[{\"code\":200,\"weatherList\":[" + day(now) + "," + day(now + 86400) + ","
                + day(now + 172800) + "]}]}");
        BookSiteDetail site = new BookSiteDetail();
        site.setSiteId("s1");
        site.setName("南山球场");
        site.setImgs("a.jpg");
        site.setrPrice("600");
        site.setyPrice("100");
        site.setHoliday(2);
        Intent intent = new Intent().putExtra("bookSiteDetail", site);
        BookDetailsStadiumActivity activity = Robolectric.buildActivity(BookDetailsStadiumActivity.class, intent).setup().get();
        assertEquals("¥600", ((TextView) activity.findViewById(R.id.order_details_total_fee)).getText().toString());

        activity.findViewById(R.id.iv_weather_1).performClick();
        standIn.await("WeatherRequest");
        Intent weather = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookWeatherForecastActivity.class.getName(), weather.getComponent().getClassName());
        Robolectric.buildActivity(BookWeatherForecastActivity.class, weather).setup();

        ((EditText) activity.findViewById(R.id.order_details_ball_contact_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.order_details_ball_contact_phone)).setText("13800000000");
        activity.findViewById(R.id.bt_details_scheduled).performClick();
        standIn.await("InsuranceOrderRequest");
        assertEquals("s1", standIn.server.lastParams("InsuranceOrderRequest").get("siteId"));
        assertEquals("13800000000", standIn.server.lastParams("InsuranceOrderRequest").get("mobile"));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("newOrder", order.getStringExtra("flag"));
    }
}
