package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.BaseDao;
import com.fenrenix.golf.ui.activity.CourtChooseMapActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course order screen: the stored course with its price for three players and the day's weather; its map. */
@RunWith(RobolectricTestRunner.class)
public class StadiumDetailTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void showsTheCourseAndTodaysWeather() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        standIn = new StandIn("{\"SiteDetailRequest\":[{\"code\":200}],\"WeatherRequest\":[{\"code\":200,\"weatherList\":"
                + "[{\"date\":" + now + ",\"status\":\"晴\",\"lowTemperature\":\"18\",\"highTemperature\":\"25\"}]}]}");
        SiteDetail site = new SiteDetail();
        site.siteId = "s1";
        site.name = "南山球场";
        site.shortName = "南山";
        site.city = "深圳";
        site.rPrice = 680;
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(site, values);
        BaseDao.queryList(SiteDetail.class, false, null, null, null, null, null, null);
        GolfHousekeeper.database.insert(TableMapper.getTableName(SiteDetail.class), null, values);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsStadiumActivity.class).putExtra("SITE_ID", "s1");
        DetailsStadiumActivity activity = Robolectric.buildActivity(DetailsStadiumActivity.class, intent).setup().get();
        standIn.await("WeatherRequest");
        assertEquals("深圳", standIn.server.lastParams("WeatherRequest").get("city"));
        assertEquals("2040元", ((TextView) activity.findViewById(R.id.details_stadium_text_ds)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_stadium_layout_weather).getVisibility());
        assertEquals("18~25℃", ((TextView) activity.findViewById(R.id.details_stadium_img_tempe)).getText().toString());

        activity.findViewById(R.id.details_stadium_img_location).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourtChooseMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("SITE_ID"));
    }
}
