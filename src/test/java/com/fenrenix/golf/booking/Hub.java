package com.fenrenix.golf.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.BookDetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.BookSiteListActivity;
import com.fenrenix.golf.ui.activity.BookSiteOrderDetailActivity;
import com.fenrenix.golf.ui.activity.ChooseCityActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.OrderCategoryActivity;

import org.robolectric.Robolectric;

/** The booking screens as a member reaches them: the hub, then the screen each tap starts. */
public final class Hub {

    /** The member, a confirmed order of 南山球场 (s1) the order list gets, and that course's booking details. */
    public static final String ORDER = StandIn.MEMBER + ",\"PageRangeRequest\":[{\"code\":200,\"orders\":[{\"orderId\":\"o1\",\"status\":1,"
            + "\"siteId\":\"s1\",\"city\":\"北京\",\"siteName\":\"南山球场\",\"actDate\":1900000000,\"aPrice2\":\"200\",\"yPrice\":\"50\",\"num\":\"2\"}]}],"
            + "\"BookSiteDetailRequest\":[{\"code\":200,\"detail\":{\"siteId\":\"s1\",\"name\":\"南山球场\",\"imgs\":\"a.jpg\","
            + "\"rPrice\":\"600\",\"yPrice\":\"100\",\"holiday\":2}}]";

    /** The hub's 我的订单, 预订单: the confirmed order's 再订一次 opens its course's booking screen. */
    public static BookDetailsStadiumActivity rebook(StandIn standIn) throws Exception {
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_order_lin).performClick();
        OrderCategoryActivity category = StandIn.next(main, OrderCategoryActivity.class);
        category.findViewById(R.id.order_book_layout).performClick();
        OrderActivity orders = StandIn.next(category, OrderActivity.class);
        standIn.await("PageRangeRequest");
        ((ListView) orders.findViewById(R.id.orderListView)).performItemClick(null, 1, 1);
        BookSiteOrderDetailActivity detail = StandIn.next(orders, BookSiteOrderDetailActivity.class);
        detail.findViewById(R.id.book_order_pay).performClick();
        standIn.await("BookSiteDetailRequest");
        return StandIn.next(detail, BookDetailsStadiumActivity.class);
    }

    /** The hub's 订场 entry opens the course list. */
    static BookSiteListActivity courseList(StandIn standIn) throws Exception {
        MainActivity main = standIn.hub();
        main.findViewById(R.id.l1).performClick();
        return StandIn.next(main, BookSiteListActivity.class);
    }

    /** The stand-in's courses (SiteListSearchTest.COURSES) and the day's weather, with these further replies. */
    static String courseReplies(String replies) {
        long now = System.currentTimeMillis() / 1000;
        return "{" + StandIn.MEMBER + ",\"SiteSearchRequest\":[{\"code\":200," + SiteListSearchTest.COURSES + "}],"
                + "\"CityRequest\":[{\"code\":200,\"cities\":[]}],\"WeatherRequest\":[{\"code\":200,\"weatherList\":[{\"date\":" + now
                + ",\"status\":\"晴\",\"lowTemperature\":\"18\",\"highTemperature\":\"25\"}]}]," + replies + "}";
    }

    /** The first course of the hub's course list, opened once its weather has come. */
    static DetailsStadiumActivity course(StandIn standIn) throws Exception {
        BookSiteListActivity list = courseList(standIn);
        standIn.await("CityRequest");
        ((ListView) list.findViewById(R.id.listView_golf_club)).performItemClick(null, 0, 0);
        DetailsStadiumActivity course = StandIn.next(list, DetailsStadiumActivity.class);
        standIn.await("WeatherRequest");
        return course;
    }

    /**
     * In the city picker the screen started, taps that row of the alphabetical list (row 0 is the
     * hot-city header) and hands the picker's result back to the screen.
     */
    static void chooseCity(StandIn standIn, Activity from, int row) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), intent.getComponent().getClassName());
        ChooseCityActivity picker = Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
        standIn.await("CityListRequest");
        ((ListView) picker.findViewById(R.id.chose_city_section_list_view)).performItemClick(null, row, 0);
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
