/*
 * Picks a city from the hub's title and checks that it sticks. Hub.chooseCity selects list
 * position 4 after the title tap. The hub title must then show that city, and the course list
 * opened from l1 must send it as the city of SiteSearchRequest.
 */
package com.fenrenix.golf.booking;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.BookSiteListActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's title picks the city from the alphabetical list; the hub shows it and the course list searches it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    StandIn standIn;

    @After
    public void stop() {
        // Every test must assign standIn, or this line throws after the test.
        standIn.server.stop();
    }

    @Test
    public void choosesACityFromTheList() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CityListRequest\":[{\"code\":200,\"cities\":[{\"name\":\"北京\"}],"
                + "\"districts\":[{\"name\":\"北京\"},{\"name\":\"深圳\"}]}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.common_title_text).performClick();
        Hub.chooseCity(standIn, main, 4); // header, B, 北京, S, 深圳
        assertEquals("深圳", ((TextView) main.findViewById(R.id.common_title_text)).getText().toString());

        // l1 opens the course list, whose search must use the city just chosen rather than one
        // from MEMBER.
        main.findViewById(R.id.l1).performClick();
        StandIn.next(main, BookSiteListActivity.class);
        standIn.await("SiteSearchRequest");
        assertEquals("深圳", standIn.server.lastParams("SiteSearchRequest").get("city"));
    }
}
