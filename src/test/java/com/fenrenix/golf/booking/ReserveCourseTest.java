package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.BookDetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.BookWeatherForecastActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.SeckillActivity;
import com.fenrenix.golf.util.widget.view.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Map;

/**
 * Booking a tee time from the hub's offers (menu, 特惠): the course's weather forecast, and a
 * reservation that sends the course, the players, the member as contact and the offer's date and
 * time, then opens the new order. Booking again from an order of the hub's order list: the date
 * and time chosen in the booking screen's picker are sent with the players and contact filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveCourseTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    /**
     * Builds one weatherList entry for the given date in seconds; every day reads 晴, 18 to 25.
     */
    static String day(long date) {
        return "{\"date\":" + date + ",\"status\":\"晴\",\"lowTemperature\":\"18\",\"highTemperature\":\"25\"}";
    }

    @Test
    public void showsWeatherAndReserves() throws Exception {
        // Whole minutes in seconds, for example 1,700,000,123,456 ms gives 28,333,335 min, then
        // 1,700,000,100 s. The sent date is compared with this exactly.
        long teeTime = System.currentTimeMillis() / 60000 * 60;
        // Shared by the list reply and the detail reply, so both agree on course, price, two
        // players and date.
        String offer = "\"siteId\":\"s1\",\"aPrice\":\"300\",\"num\":2,\"actDate\":" + teeTime;
        // The weather reply holds three days spaced 86,400 s apart, starting at the tee time.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SeckillGoodsRequest\":[{\"code\":200,\"goods\":[],\"seckills\":[{" + offer
                + ",\"siteName\":\"南山球场\"}]}],\"SeckillSiteDetailRequest\":[{\"code\":200,\"siteDetail\":{" + offer
                + ",\"name\":\"南山球场\",\"imgs\":\"a.jpg\",\"sum\":5,\"holiday\":2}}],"
                + "\"InsuranceOrderRequest\":[{\"code\":200,\"orderId\":\"o1\",\"status\":0}],"
                + "\"WeatherRequest\":[{\"code\":200,\"weatherList\":[" + day(teeTime) + "," + day(teeTime + 86400) + ","
                + day(teeTime + 172800) + "]}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.l6).performClick();
        ((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_GridView)).performItemClick(null, 0, 0);
        SeckillActivity offers = StandIn.next(main, SeckillActivity.class);
        standIn.await("SeckillGoodsRequest");
        ListView list = (ListView) offers.findViewById(R.id.listView_seckill);
        // The adapter builds row 0 and the click goes to its sites view, not to the list row
        // itself.
        list.getAdapter().getView(0, null, list).findViewById(R.id.sites).performClick();
        // The detail reply is awaited before looking for the started booking screen.
        standIn.await("SeckillSiteDetailRequest");
        BookDetailsStadiumActivity booking = StandIn.next(offers, BookDetailsStadiumActivity.class);

        booking.findViewById(R.id.iv_weather_1).performClick();
        standIn.await("WeatherRequest");
        Intent weather = shadowOf(booking).getNextStartedActivity();
        assertEquals(BookWeatherForecastActivity.class.getName(), weather.getComponent().getClassName());
        // setup runs the forecast screen with the intent the booking screen sent.
        Robolectric.buildActivity(BookWeatherForecastActivity.class, weather).setup();

        booking.findViewById(R.id.bt_details_scheduled).performClick();
        standIn.await("InsuranceOrderRequest");
        Map<String, Object> sent = standIn.server.lastParams("InsuranceOrderRequest");
        assertEquals("s1", sent.get("siteId"));
        // Two comes from the offer's num, since no player count was changed.
        assertEquals(2, ((Number) sent.get("num")).intValue());
        assertEquals("张三", sent.get("name"));
        assertEquals("13800000000", sent.get("mobile"));
        // The date is the offer's actDate unchanged.
        assertEquals(teeTime, ((Number) sent.get("date")).longValue());
        Intent order = shadowOf(booking).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("newOrder", order.getStringExtra("flag"));
    }

    /**
     * Reads the current value of the app's own NumberPicker with that id inside the given picker
     * view.
     */
    static int value(View picker, int id) {
        return ((NumberPicker) picker.findViewById(id)).getValue();
    }

    /**
     * From the hub's order list (我的订单 → 预订单), a confirmed order's 再订一次 opens the booking
     * screen; the picker's day and hour are moved on and confirmed (its availability is asked for
     * that time), three players and a contact are filled in, and the reservation sends them.
     */
    @Test
    public void reservesAChosenTeeTime() throws Exception {
        // Hub.ORDER supplies the member, the order list and the course detail; o2 answers the
        // reservation.
        standIn = new StandIn("{" + Hub.ORDER + ",\"InsuranceOrderRequest\":[{\"code\":200,\"orderId\":\"o2\",\"status\":0}]}");
        BookDetailsStadiumActivity booking = Hub.rebook(standIn);

        // Opens the time popup; its day and hour pickers each get one increment below.
        booking.findViewById(R.id.site_detail_time_ra).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        picker.findViewById(R.id.day_stadium).findViewById(R.id.np__increment).performClick();
        picker.findViewById(R.id.hour_stadium).findViewById(R.id.np__increment).performClick();
        Calendar chosen = Calendar.getInstance();
        // Calendar months count from 0, so the picker's month 5 becomes 4. The year is taken from
        // today. Milliseconds are left as they are, but dividing by 1000 drops them.
        chosen.set(chosen.get(Calendar.YEAR), value(picker, R.id.mouth_stadium) - 1, value(picker, R.id.day_stadium),
                value(picker, R.id.hour_stadium), value(picker, R.id.minute_stadium), 0);
        long teeTime = chosen.getTimeInMillis() / 1000;
        picker.findViewById(R.id.popup_sure).performClick();
        // Hub.rebook already waited for one BookSiteDetailRequest, and confirming the picker sends
        // a second.
        standIn.await("BookSiteDetailRequest", 2);
        // The availability request carries the newly chosen time in seconds.
        assertEquals(teeTime, ((Number) standIn.server.lastParams("BookSiteDetailRequest").get("date")).longValue());

        // Two taps on add give the three players asserted below.
        booking.findViewById(R.id.imageView_people_add).performClick();
        booking.findViewById(R.id.imageView_people_add).performClick();
        ((EditText) booking.findViewById(R.id.order_details_ball_contact_name)).setText("李四");
        ((EditText) booking.findViewById(R.id.order_details_ball_contact_phone)).setText("13900000000");
        booking.findViewById(R.id.bt_details_scheduled).performClick();
        standIn.await("InsuranceOrderRequest");
        Map<String, Object> sent = standIn.server.lastParams("InsuranceOrderRequest");
        assertEquals("s1", sent.get("siteId"));
        // Three players, and the typed contact replaces the member's own name and mobile.
        assertEquals(3, ((Number) sent.get("num")).intValue());
        assertEquals("李四", sent.get("name"));
        assertEquals("13900000000", sent.get("mobile"));
        assertEquals(teeTime, ((Number) sent.get("date")).longValue());
    }
}
