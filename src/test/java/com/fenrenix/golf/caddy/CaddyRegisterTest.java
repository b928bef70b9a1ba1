/*
 * Robolectric tests of caddy registration and of editing a caddy's own data. Registration starts
 * from the hub's caddy icon, is refused until a course is picked from ScoringSiteSelect, then
 * sends the course's siteId and city, stores Member-Coach-Auth 3 and finishes. The second test
 * opens the data screen from the caddy center and checks that one camera photo is uploaded through
 * a helper from PersonalTest. Activities started by intent are built by hand from that intent, and
 * the site screen's result is passed back by hand.
 */
package com.fenrenix.golf.caddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.personal.PersonalTest;
import com.fenrenix.golf.ui.activity.CaddyPersonalCenterActivity;
import com.fenrenix.golf.ui.activity.CaddyRegisterActivity;
import com.fenrenix.golf.ui.activity.CaddyNewRegisterActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.ScoringSiteSelect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Caddy registration from the hub's caddy icon: no course stops it with its toast; the picked
 * course's siteId is sent and the member becomes a caddy.
 */
@RunWith(RobolectricTestRunner.class)
public class CaddyRegisterTest {

    /**
     * Assigned by each test; tearDown stops its server.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void registersACaddyAtThePickedCourse() throws Exception {
        // CaddyInfoRequest answers 200 with no caddyInfo, followed by the site list and the
        // registration's own reply.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CaddyInfoRequest\":[{\"code\":200}],"
                + "\"ScoringSiteListRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSites\":"
                + "[{\"name\":\"东郊球场\",\"siteid\":\"s1\",\"city\":\"北京\"}]}}],"
                + "\"CaddyInfoRequest2\":[{\"code\":200}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.caddy_icon).performClick();
        standIn.await("CaddyInfoRequest");
        // After that reply the hub is expected to have started CaddyNewRegisterActivity.
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals(CaddyNewRegisterActivity.class.getName(), register.getComponent().getClassName());
        // Robolectric records the started intent instead of running the activity, so the activity
        // is built from it here.
        CaddyNewRegisterActivity activity = Robolectric.buildActivity(CaddyNewRegisterActivity.class, register).setup().get();

        activity.findViewById(R.id.right_button).performClick();
        assertEquals("请先选择球场", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the screen open and sends nothing.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.caddy_court_rl).performClick();
        standIn.await("ScoringSiteListRequest");
        // The site list is requested before the site screen starts, and that screen is started for
        // a result.
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScoringSiteSelect.class.getName(), select.getComponent().getClassName());
        ScoringSiteSelect sites = Robolectric.buildActivity(ScoringSiteSelect.class, select).setup().get();
        ListView list = (ListView) sites.findViewById(R.id.listView1);
        // Position 0 is the only site, s1 in 北京.
        list.performItemClick(null, 0, 0);
        // The site screen's result code and intent are passed back by hand, since the two
        // activities were built separately.
        shadowOf(activity).receiveResult(select, shadowOf(sites).getResultCode(), shadowOf(sites).getResultIntent());

        activity.findViewById(R.id.right_button).performClick();
        standIn.await("CaddyInfoRequest2");
        // Exactly one request: the refused first click sent none.
        assertEquals(1, standIn.received("CaddyInfoRequest2"));
        assertEquals("s1", standIn.server.lastParams("CaddyInfoRequest2").get("siteId"));
        // The city comes from the picked site, not from the member.
        assertEquals("北京", standIn.server.lastParams("CaddyInfoRequest2").get("city"));
        // After registering, the stored flag is 3, the value CaddyPersonalCenterTest and
        // CaddyRewardMessageTest set by hand.
        assertEquals("3", GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null));
        assertTrue(activity.isFinishing());
    }

    /** The caddy's own data, opened from the caddy center's revise button, takes a camera photo into the caddy's photos. */
    @Test
    public void caddyCameraPhotoIsUploadedWhenTheGalleryIsFull() throws Exception {
        // The data screen's reply has an empty ImageUrl, so the caddy has no photos yet.
        standIn = new StandIn("{\"CaddyInfoRequest3\":[{\"code\":200,\"caddyInfo\":{\"name\":\"李\"}}],"
                + "\"CaddyInfoRequest\":[{\"code\":200,\"caddyInfo\":{\"name\":\"李\",\"selTag\":\"\",\"ImageUrl\":[]}}]}");
        CaddyPersonalCenterActivity center = Robolectric.buildActivity(CaddyPersonalCenterActivity.class).setup().get();
        standIn.await("CaddyInfoRequest3");
        // The revise button sends CaddyInfoRequest before the data screen starts.
        center.findViewById(R.id.right_button).performClick();
        standIn.await("CaddyInfoRequest");
        CaddyRegisterActivity activity = StandIn.next(center, CaddyRegisterActivity.class);
        ((GridView) activity.findViewById(R.id.caddy_image_gridview)).performItemClick(null, 0, 0);
        // An empty Intent serves as the camera's result data.
        PersonalTest.cameraPhotoIntoAFullGallery(activity, new Intent());
        standIn.await("ImageUploadRequest");
        // Exactly one upload follows the single photo.
        assertEquals(1, standIn.received("ImageUploadRequest"));
    }
}
