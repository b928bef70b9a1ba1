package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ActivitiesActivity;
import com.fenrenix.golf.ui.activity.GoldTimeActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gold time, from the hub's menu: the offers after the first (which heads the screen) are listed, and one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GoldTimeTest {

    StandIn standIn;

    @After
    public void stop() {
        standIn.server.stop();
    }

    @Test
    public void listsOffersAndOpensOne() throws Exception {
        // Each key is a request name mapped to a list of replies. ActivitiesRequest answers with
        // the header item first and the linked offer second.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"ActivitiesRequest\":[{\"code\":200,\"activities\":[{\"title\":\"头图\"},{\"title\":\"黄金时段\","
                + "\"url\":\"http://127.0.0.1/a.html\",\"type\":\"1\"}]}]}");
        MainActivity main = standIn.hub();
        // R.id.l6 opens a popup whose GridView holds the menu. Entry 1 is the gold-time screen,
        // while ReserveCourseTest uses entry 0 for 特惠.
        main.findViewById(R.id.l6).performClick();
        ((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_GridView)).performItemClick(null, 1, 1);
        GoldTimeActivity activity = StandIn.next(main, GoldTimeActivity.class);
        // The wait is given a count of 2 here, where most waits give none.
        standIn.await("ActivitiesRequest", 2);
        ListView list = (ListView) activity.findViewById(R.id.GoldTime_ListView);
        // Row 0 is activity index 1, the entry with url and type.
        list.performItemClick(null, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitiesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.html", page.getStringExtra("ActivitiesUrl"));
    }
}
