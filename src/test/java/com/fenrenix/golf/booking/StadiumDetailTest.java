/*
 * Opens the first course of the hub's list through Hub.course and checks the screens that hang off
 * it. The course screen shows the price for three players and today's weather. The forecast
 * repeats that weather, and the map marks the course's location. The info screen leads to the
 * comment list, where a long comment starts collapsed and opens on its toggle. The last test picks
 * a date and time plus two players, confirms, and checks the order request. Because courseReplies
 * dates its single weather day as now, the course screen has weather for today.
 */
package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CommentListActivity;
import com.fenrenix.golf.ui.activity.ConfirmationOrderActivity;
import com.fenrenix.golf.ui.activity.CourtChooseMapActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumInfoActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.WeatherForecastActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Map;

/** A course of the hub's course list: its order screen with the price for three players and the day's weather, its map, its comments. */
@RunWith(RobolectricTestRunner.class)
public class StadiumDetailTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void showsTheCourseItsWeatherAndMap() throws Exception {
        standIn = new StandIn(Hub.courseReplies("\"SiteDetailRequest\":[{\"code\":200,\"siteDetail\":{\"siteId\":\"s1\",\"imgs\":\"a.jpg\"}}]"));
        DetailsStadiumActivity course = Hub.course(standIn);
        // The weather request uses the course's city from COURSES.
        assertEquals("北京", standIn.server.lastParams("WeatherRequest").get("city"));
        assertEquals("南山球场", ((TextView) course.findViewById(R.id.details_stadium_text_site_name)).getText().toString());
        // 2700 is s1's rPrice of 900 times three players.
        assertEquals("2700元", ((TextView) course.findViewById(R.id.details_stadium_text_ds)).getText().toString());
        assertEquals(View.VISIBLE, course.findViewById(R.id.details_stadium_layout_weather).getVisibility());
        // Built from the low and high temperatures, 18 and 25.
        assertEquals("18~25℃", ((TextView) course.findViewById(R.id.details_stadium_img_tempe)).getText().toString());

        course.findViewById(R.id.details_stadium_layout_weather).performClick();
        WeatherForecastActivity weather = StandIn.next(course, WeatherForecastActivity.class);
        assertEquals("晴", ((TextView) weather.findViewById(R.id.forecast_city_weather_status)).getText().toString());
        assertEquals("25", ((TextView) weather.findViewById(R.id.forecast_city_high_temperature)).getText().toString());

        course.findViewById(R.id.details_stadium_img_location).performClick();
        CourtChooseMapActivity map = StandIn.next(course, CourtChooseMapActivity.class);
        ViewGroup mapView = (ViewGroup) map.findViewById(R.id.court_bmap_view);
        // 39.9 is the first number of s1's loc "[39.9,116.4]". The marker is read from the tag of
        // the map view's first child.
        assertEquals(39.9, ((Marker) mapView.getChildAt(0).getTag()).getPosition().latitude, 0);
    }

    @Test
    public void listsTheCoursesComments() throws Exception {
        standIn = new StandIn(Hub.courseReplies("\"SiteDetailRequest\":[{\"code\":200,\"siteDetail\":{\"siteId\":\"s1\"}}],"
                + "\"GetSiteRankProtocol\":[{\"code\":200,\"siteRank\":{\"rank\":4,\"lrank\":3,"
                + "\"evaluateArrayList\":[{\"nick\":\"李\",\"comment\":\"果岭好\",\"rank\":5,\"date\":1700000000},"
                + "{\"nick\":\"王\",\"comment\":\"球童好\",\"rank\":4,\"date\":1700100000}]}}]"));
        DetailsStadiumActivity course = Hub.course(standIn);
        course.findViewById(R.id.details_stadium_img_pp).performClick();
        DetailsStadiumInfoActivity info = StandIn.next(course, DetailsStadiumInfoActivity.class);
        // The address comes from s1's addr in COURSES.
        assertEquals("南山路1号", ((TextView) info.findViewById(R.id.details_stadium_text_business_area)).getText().toString());
        // The info screen sends a second SiteDetailRequest, and this waits for it.
        standIn.await("SiteDetailRequest", 2);

        info.findViewById(R.id.details_stadium_layout_a).performClick();
        CommentListActivity comments = StandIn.next(info, CommentListActivity.class);
        standIn.await("GetSiteRankProtocol");
        // The rank request names the course that was opened.
        assertEquals("s1", standIn.server.lastParams("GetSiteRankProtocol").get("siteId"));
        ListView list = (ListView) comments.findViewById(R.id.comment_listView);
        assertEquals(2, list.getAdapter().getCount());
        // The count text follows the two entries of evaluateArrayList.
        assertEquals("共2条评论", ((TextView) comments.findViewById(R.id.comment_num_text)).getText().toString());
    }

    /** A comment longer than two lines shows collapsed; a tap on its toggle opens it. */
    @Test
    public void aLongCommentOpensOnItsToggle() throws Exception {
        // One hundred copies of an eight-character phrase make an 800-character comment, far
        // beyond two lines.
        StringBuilder longComment = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            longComment.append("果岭好，球童好，");
        }
        standIn = new StandIn(Hub.courseReplies("\"SiteDetailRequest\":[{\"code\":200,\"siteDetail\":{\"siteId\":\"s1\"}}],"
                + "\"GetSiteRankProtocol\":[{\"code\":200,\"siteRank\":{\"rank\":4,\"lrank\":3,"
                + "\"evaluateArrayList\":[{\"nick\":\"李\",\"comment\":\"" + longComment + "\",\"rank\":5,\"date\":1700000000}]}}]"));
        DetailsStadiumActivity course = Hub.course(standIn);
        course.findViewById(R.id.details_stadium_img_pp).performClick();
        DetailsStadiumInfoActivity info = StandIn.next(course, DetailsStadiumInfoActivity.class);
        standIn.await("SiteDetailRequest", 2);
        info.findViewById(R.id.details_stadium_layout_a).performClick();
        CommentListActivity comments = StandIn.next(info, CommentListActivity.class);
        standIn.await("GetSiteRankProtocol");
        ListView list = (ListView) comments.findViewById(R.id.comment_listView);
        // The adapter builds row 0 so its toggle and icon can be read and clicked.
        View row = list.getAdapter().getView(0, null, list);
        View toggle = row.findViewById(R.id.comment_adapter_button);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // An unselected icon means the row starts collapsed; after the tap below it is selected.
        assertEquals(false, row.findViewById(R.id.comment_adapter_button_ioc).isSelected());
        toggle.performClick();
        assertEquals(true, row.findViewById(R.id.comment_adapter_button_ioc).isSelected());
    }

    /**
     * A course of the hub's list booked for a picked day and time and two players: the send icon
     * opens the confirmation, whose 预定 places the order and opens it.
     */
    @Test
    public void booksAPickedTeeTime() throws Exception {
        // Only the reservation reply is added; o3 is the new order's id.
        standIn = new StandIn(Hub.courseReplies("\"InsuranceOrderRequest\":[{\"code\":200,\"orderId\":\"o3\",\"status\":0}]"));
        DetailsStadiumActivity course = Hub.course(standIn);
        // Opens the date popup; day, month, hour and minute are read from its pickers.
        course.findViewById(R.id.details_stadium_layout_dd).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // This is the app's picker; the imported android.widget.NumberPicker is the one in the
        // players dialog.
        com.fenrenix.golf.util.widget.view.NumberPicker day = picker.findViewById(R.id.popup_number_picker_day);
        // Moves the day to its last allowed value, then the hour is moved on by one.
        day.setValue(day.getMaxValue());
        picker.findViewById(R.id.popup_number_picker_hour).findViewById(R.id.np__increment).performClick();
        Calendar chosen = Calendar.getInstance();
        // Month minus 1 for Calendar's zero-based months; seconds are set to 0, and the
        // milliseconds are dropped by the division at the date check.
        chosen.set(chosen.get(Calendar.YEAR), ReserveCourseTest.value(picker, R.id.popup_number_picker_month) - 1,
                day.getValue(), ReserveCourseTest.value(picker, R.id.popup_number_picker_hour),
                ReserveCourseTest.value(picker, R.id.popup_number_picker_minute), 0);
        picker.findViewById(R.id.popup_number_picker_confirm).performClick();

        course.findViewById(R.id.details_stadium_text_dr).performClick();
        // The players dialog holds a platform NumberPicker, set to 2 below.
        AlertDialog players = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((NumberPicker) shadowOf(players).getView()).setValue(2);
        players.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the dialog's choice reach the course screen before sending.
        shadowOf(Looper.getMainLooper()).idle();

        course.findViewById(R.id.details_stadium_img_send).performClick();
        ConfirmationOrderActivity confirm = StandIn.next(course, ConfirmationOrderActivity.class);
        TextView people = confirm.findViewById(R.id.confirmationOrderReservePersonNumText);
        // Polls up to 100 times at 50 ms, about five seconds, until the player count is shown.
        for (int i = 0; i < 100 && people.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", people.getText().toString());
        confirm.findViewById(R.id.confirmationOrderCommentButton).performClick();
        standIn.await("InsuranceOrderRequest");
        Map<String, Object> sent = standIn.server.lastParams("InsuranceOrderRequest");
        assertEquals("s1", sent.get("siteId"));
        assertEquals(2, ((Number) sent.get("num")).intValue());
        // The sent date is the picked day and time in seconds.
        assertEquals(chosen.getTimeInMillis() / 1000, ((Number) sent.get("date")).longValue());
        // The new order screen is started by the confirmation screen, not by the course screen.
        Intent order = StandIn.started(confirm);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("newOrder", order.getStringExtra("flag"));
    }
}
