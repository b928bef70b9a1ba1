/*
 * Tests the club list, which reads city, date and party size from GolfHousekeeper.defaultPrefs and
 * searches on setup. The preferences are committed before the activity is built, so the first
 * SiteSearchRequest carries that city. The first test checks the listed course and that a row
 * opens its detail screen with SITE_ID. The second switches tabs back and forth and checks the day
 * list is not filled twice.
 */
package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.GolfClubListActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Club list: the chosen city's courses of the chosen day are listed; a row opens that course. */
@RunWith(RobolectricTestRunner.class)
public class ClubListTest {

    StandIn standIn;

    @After
    public void stop() {
        // Every test must assign standIn, or this line throws after the test.
        standIn.server.stop();
    }

    @Test
    public void listsTheDaysCoursesAndOpensOne() throws Exception {
        standIn = new StandIn("{\"SiteSearchRequest\":[{\"code\":200,\"sites\":[{\"siteId\":\"s1\",\"name\":\"南山球场\","
                + "\"shortName\":\"南山\",\"rPrice\":680,\"activity\":\"0\",\"memo\":\"\"}]}]}");
        // Committed before the build, because setup sends SiteSearchRequest with this city right
        // away.
        GolfHousekeeper.defaultPrefs.edit().putString("Result_City", "深圳")
                .putString("Result_DateTime", "2030-05-01 09:00").putString("Result_People_Num", "3").commit();

        GolfClubListActivity2 activity = Robolectric.buildActivity(GolfClubListActivity2.class).setup().get();
        standIn.await("SiteSearchRequest");
        assertEquals("深圳", standIn.server.lastParams("SiteSearchRequest").get("city"));

        ListView list = (ListView) activity.findViewById(R.id.listViewSite);
        assertEquals(2, list.getAdapter().getCount()); // the course and the blank footer
        // Position 0 is the course, and its siteId s1 must be passed as SITE_ID.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsStadiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("SITE_ID"));
    }

    @Test
    public void theDayTabShowsEachCourseOnceAfterAnotherTab() throws Exception {
        standIn = new StandIn("{\"SiteSearchRequest\":[{\"code\":200,\"sites\":[{\"siteId\":\"s1\",\"name\":\"南山球场\","
                + "\"shortName\":\"南山\",\"rPrice\":680,\"activity\":\"0\",\"memo\":\"\"}]}]}");
        GolfHousekeeper.defaultPrefs.edit().putString("Result_City", "深圳")
                .putString("Result_DateTime", "2030-05-01 09:00").putString("Result_People_Num", "3").commit();

        GolfClubListActivity2 activity = Robolectric.buildActivity(GolfClubListActivity2.class).setup().get();
        standIn.await("SiteSearchRequest");
        // The member tab sends a second search, which is awaited; the later switches are not
        // awaited.
        activity.findViewById(R.id.textViewMemberTab).performClick();
        standIn.await("SiteSearchRequest", 2);
        activity.findViewById(R.id.textViewDayTab).performClick();
        activity.findViewById(R.id.textViewMemberTab).performClick();
        // Returning to the day tab after another tab must not append the course again.
        activity.findViewById(R.id.textViewDayTab).performClick();

        ListView list = (ListView) activity.findViewById(R.id.listViewSite);
        assertEquals(2, list.getAdapter().getCount()); // the course once and the blank footer
    }
}
