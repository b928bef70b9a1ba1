package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.BaseDao;
import com.fenrenix.golf.ui.activity.BookDetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.BookSiteListActivity;
import com.fenrenix.golf.ui.activity.BookSiteSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Course lists: the city's courses with a price offer, sorted by price and distance, searched by name; nearby; the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SiteListSearchTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    static void storeCommodity(String siteId, float price) {
        Commodity c = new Commodity();
        c.siteId = siteId;
        c.rPrice = price;
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(c, values);
        BaseDao.queryList(Commodity.class, false, null, null, null, null, null, null);
        GolfHousekeeper.database.insert(TableMapper.getTableName(Commodity.class), null, values);
    }

    @Test
    public void listsSortsAndSearchesCityCourses() throws Exception {
        standIn = new StandIn("{\"SiteSearchRequest\":[{\"code\":200,\"keyword\":\"0\",\"sites\":["
                + "{\"siteId\":\"s1\",\"name\":\"南山\",\"shortName\":\"南山\",\"distance\":1.0,\"activity\":\"0\",\"memo\":\"\"},"
                + "{\"siteId\":\"s2\",\"name\":\"北山\",\"shortName\":\"北山\",\"distance\":5.0,\"activity\":\"0\",\"memo\":\"\"}]}],"
                + "\"CityRequest\":[{\"code\":200,\"cities\":[]}]}");
        storeCommodity("s1", 900);
        storeCommodity("s2", 500);
        GolfHousekeeper.locationPrefs.edit().putString("Location_city_select", "深圳").commit();
        BookSiteListActivity activity = Robolectric.buildActivity(BookSiteListActivity.class).setup().get();
        standIn.await("CityRequest", 1);
        assertEquals("深圳", standIn.server.lastParams("SiteSearchRequest").get("city"));
        ListView list = (ListView) activity.findViewById(R.id.listView_golf_club);

        activity.findViewById(R.id.bt_order_price).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("s2", ((SiteDetail) list.getAdapter().getItem(0)).siteId);
        activity.findViewById(R.id.bt_order_distance).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("s1", ((SiteDetail) list.getAdapter().getItem(0)).siteId);

        ((EditText) activity.findViewById(R.id.choseEditText)).setText("南");
        standIn.await("CityRequest", 2);
        assertEquals("南", standIn.server.lastParams("SiteSearchRequest").get("site_name"));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsStadiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("SITE_ID"));
    }

    @Test
    public void nearbyAsksByLocation() throws Exception {
        standIn = new StandIn("{\"NearbySiteRequest\":[{\"code\":200,\"keyword\":\"0\",\"sites\":[]}]}");
        GolfHousekeeper.locationPrefs.edit().putString("Location_city_select", "附近").commit();
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("dingwei", 0).edit()
                .putString("Location_Latitude", "22.5").putString("Location_Longitude", "114.0").commit();
        Robolectric.buildActivity(BookSiteListActivity.class).setup();
        standIn.await("NearbySiteRequest");
        assertEquals("22.5,114.0", standIn.server.lastParams("NearbySiteRequest").get("loc"));
    }

    @Test
    public void searchScreenOpensTheFoundCourse() throws Exception {
        standIn = new StandIn("{\"BookSiteListRequest\":[{\"code\":200,\"sites\":[{\"siteId\":\"s1\",\"closed_field\":0}]}],"
                + "\"BookSiteDetailRequest\":[{\"code\":200,\"detail\":{}}]}");
        BookSiteSearchActivity activity = Robolectric.buildActivity(BookSiteSearchActivity.class).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.inputSearchEt);
        edit.setText("南山");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        standIn.await("BookSiteListRequest");
        assertEquals("南山", standIn.server.lastParams("BookSiteListRequest").get("siteName"));
        ((ListView) activity.findViewById(R.id.book_site_lv)).performItemClick(null, 0, 0);
        standIn.await("BookSiteDetailRequest");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailsStadiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
