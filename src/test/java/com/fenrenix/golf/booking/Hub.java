package com.fenrenix.golf.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.BookSiteListActivity;
import com.fenrenix.golf.ui.activity.ChooseCityActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.robolectric.Robolectric;

/** The booking screens as a member reaches them: the hub, then the screen each tap starts. */
final class Hub {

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
