/*
 * Exercises the course list reached from the hub's 订场 entry and two search screens. COURSES gives
 * two courses with opposite orders: s1 costs 900 and is 1.0 away, while s2 costs 500 and is 5.0
 * away. Sorting by price therefore puts s2 first, and sorting by distance puts s1 first. Other
 * tests drop a course whose offer ended, tap the footer row, and take the nearby path. The nearby
 * path works when the city search fails, using a test GPS fix that the @After method clears. The
 * last test builds BookSiteSearchActivity directly, without the hub.
 */
package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.activity.BookDetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.BookSiteListActivity;
import com.fenrenix.golf.ui.activity.BookSiteSearchActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.GolfClubSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Course lists from the hub: the city's courses, sorted by price and distance, searched by name, the search screen opening a found course; nearby; the search screens. */
@RunWith(RobolectricTestRunner.class)
public class SiteListSearchTest {

    /** A course's offer from 2020 to 2100 (seconds). */
    static final String OPEN = "\"sDate\":\"1577836800\",\"eDate\":\"4102444800\"";

    /**
     * Also used by Hub.courseReplies. Both courses are in 北京, and only s1 carries drive, intro and
     * facility text.
     */
    static final String COURSES = "\"keyword\":\"0\",\"sites\":["
            + "{\"siteId\":\"s1\",\"name\":\"南山球场\",\"shortName\":\"南山\",\"city\":\"北京\",\"rPrice\":900,\"distance\":1.0,"
            + "\"activity\":\"0\",\"memo\":\"\",\"loc\":\"[39.9,116.4]\",\"addr\":\"南山路1号\",\"imgs\":\"a.jpg\","
            + "\"drive\":\"京藏高速\",\"sIntro\":\"十八洞\",\"rIntro\":\"一号洞\",\"facility\":\"会所\"," + OPEN + "},"
            + "{\"siteId\":\"s2\",\"name\":\"北山球场\",\"shortName\":\"北山\",\"city\":\"北京\",\"rPrice\":500,\"distance\":5.0,"
            + "\"activity\":\"0\",\"memo\":\"\",\"loc\":\"[40.1,116.2]\",\"addr\":\"北山路2号\",\"imgs\":\"b.jpg\"," + OPEN + "}]";

    StandIn standIn;

    /**
     * setTestLocation is a static setting, so it is cleared here before the next test runs.
     */
    @After
    public void stop() {
        LocationClient.setTestLocation(null);
        standIn.server.stop();
    }

    @Test
    public void listsSortsSearchesAndOpensTheSearchScreen() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SiteSearchRequest\":[{\"code\":200," + COURSES + "}],"
                + "\"CityRequest\":[{\"code\":200,\"cities\":[]}]}");
        BookSiteListActivity activity = Hub.courseList(standIn);
        // The list is read only once the CityRequest reply has come.
        standIn.await("CityRequest");
        assertEquals("北京", standIn.server.lastParams("SiteSearchRequest").get("city"));
        ListView list = (ListView) activity.findViewById(R.id.listView_golf_club);
        assertEquals(2, StandIn.rows(list));

        // Draining the main looper runs the posted re-sort before the adapter is read.
        activity.findViewById(R.id.bt_order_price).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("s2", ((SiteDetail) list.getAdapter().getItem(0)).siteId);
        activity.findViewById(R.id.bt_order_distance).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("s1", ((SiteDetail) list.getAdapter().getItem(0)).siteId);

        ((EditText) activity.findViewById(R.id.choseEditText)).setText("南");
        // Typing 南 starts another search round, so the wait is for a second CityRequest.
        standIn.await("CityRequest", 2);
        // The list screen sends the typed text as site_name, while BookSiteSearchActivity sends
        // siteName.
        assertEquals("南", standIn.server.lastParams("SiteSearchRequest").get("site_name"));

        activity.findViewById(R.id.right_little_button).performClick();
        GolfClubSearchActivity search = StandIn.next(activity, GolfClubSearchActivity.class);
        // A short pause, then draining the main looper, so results posted after a delay reach the
        // adapter before it is counted.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView found = (ListView) search.findViewById(R.id.golfclub_search_view);
        assertEquals(2, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0); // sorted by name: 北山 first
        DetailsStadiumActivity course = StandIn.next(search, DetailsStadiumActivity.class);
        // The opened course is the row tapped, 北山球场 and not 南山球场.
        assertEquals("北山球场", ((TextView) course.findViewById(R.id.details_stadium_text_site_name)).getText().toString());
    }

    /** A course of the city's reply whose offer ended yesterday is not listed. */
    @Test
    public void leavesOutACourseWhoseOfferHasEnded() throws Exception {
        // One day before now, in seconds.
        long yesterday = System.currentTimeMillis() / 1000 - 86400;
        // The only "}]" in COURSES closes its sites array, so s3 becomes a third course. Its offer
        // began in 2020 and ended yesterday.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SiteSearchRequest\":[{\"code\":200," + COURSES.replace("}]", "},"
                + "{\"siteId\":\"s3\",\"name\":\"西山球场\",\"shortName\":\"西山\",\"city\":\"北京\",\"rPrice\":700,"
                + "\"activity\":\"0\",\"memo\":\"\",\"sDate\":\"1577836800\",\"eDate\":\"" + yesterday + "\"}]")
                + "}],\"CityRequest\":[{\"code\":200,\"cities\":[]}]}");
        BookSiteListActivity activity = Hub.courseList(standIn);
        standIn.await("CityRequest");
        // Three courses were sent; two rows mean s3 was left out.
        assertEquals(2, StandIn.rows((ListView) activity.findViewById(R.id.listView_golf_club)));
    }

    /** The row below the last course (the list's footer) is tapped: the list stays, nothing opens. */
    @Test
    public void tappingTheRowBelowTheCoursesOpensNothing() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SiteSearchRequest\":[{\"code\":200," + COURSES + "}],"
                + "\"CityRequest\":[{\"code\":200,\"cities\":[]}]}");
        BookSiteListActivity activity = Hub.courseList(standIn);
        standIn.await("CityRequest");
        ListView list = (ListView) activity.findViewById(R.id.listView_golf_club);
        assertEquals(2, StandIn.rows(list));
        // Position 2 is one past the two courses, which is the footer.
        list.performItemClick(null, 2, 2);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** The city search fails, the list offers the city picker, and 附近 from its list shows the courses near the fix. */
    @Test
    public void listsNearbyCoursesChosenInThePicker() throws Exception {
        // A GPS fix at 39.9, 116.4 that the nearby request is expected to send.
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        LocationClient.setTestLocation(fix);
        // Code 500 fails the city search. The picker's list then holds the districts 北京 and 附近
        // under their letter headers.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"SiteSearchRequest\":[{\"code\":500}],\"CityListRequest\":[{\"code\":200,"
                + "\"cities\":[{\"name\":\"北京\"}],\"districts\":[{\"name\":\"北京\"},{\"name\":\"附近\"}]}],"
                + "\"NearbySiteRequest\":[{\"code\":200," + COURSES + "}],\"CityRequest\":[{\"code\":200,\"cities\":[]}]}");
        BookSiteListActivity activity = Hub.courseList(standIn);
        standIn.await("SiteSearchRequest");
        // The dialog's OK opens the city picker, which Hub.chooseCity then drives.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        Hub.chooseCity(standIn, activity, 4); // header, B, 北京, F, 附近
        standIn.await("CityRequest");
        // The fix is sent as latitude and longitude joined by a comma.
        assertEquals("39.9,116.4", standIn.server.lastParams("NearbySiteRequest").get("loc"));
        assertEquals(2, StandIn.rows((ListView) activity.findViewById(R.id.listView_golf_club)));
    }

    @Test
    public void searchScreenOpensTheFoundCourse() throws Exception {
        // No member reply is given, because this screen is built on its own rather than reached
        // from the hub.
        standIn = new StandIn("{\"BookSiteListRequest\":[{\"code\":200,\"sites\":[{\"siteId\":\"s1\",\"closed_field\":0}]}],"
                + "\"BookSiteDetailRequest\":[{\"code\":200,\"detail\":{}}]}");
        BookSiteSearchActivity activity = Robolectric.buildActivity(BookSiteSearchActivity.class).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.inputSearchEt);
        edit.setText("南山");
        // The search starts from the keyboard's search action, not from a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        standIn.await("BookSiteListRequest");
        assertEquals("南山", standIn.server.lastParams("BookSiteListRequest").get("siteName"));
        ((ListView) activity.findViewById(R.id.book_site_lv)).performItemClick(null, 0, 0);
        standIn.await("BookSiteDetailRequest");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailsStadiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
