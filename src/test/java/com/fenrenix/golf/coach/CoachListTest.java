package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CoachMainActivity;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Student side: the coach list with its filter drawer, as MainActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class CoachListTest {

    private GolfServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("coachlist", ".json");
        Files.write(data.toPath(), ("{\"CoachSearchRequest\":[{\"code\":200,\"coaches\":[{\"id\":\"c1\",\"coach_name\":\"王教练\",\"distance\":\"1.5\","
                + "\"charges\":\"200\",\"coach_sex\":\"1\",\"is_recommend\":\"1\"}]}]}")
                .getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.received().size() < count; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsCoachesAndFiltersBySex() throws Exception {
        CoachMainActivity activity = Robolectric.buildActivity(CoachMainActivity.class).setup().get();
        awaitRequests(1);
        assertTrue(((ListView) activity.findViewById(R.id.coach_lv)).getAdapter().getCount() > 0);

        activity.findViewById(R.id.coach_sx_sex_man).performClick();
        activity.findViewById(R.id.shai_xuan_ok).performClick();
        awaitRequests(2);

        assertEquals("1", String.valueOf(server.lastParams("CoachSearchRequest").get("coach_sex")));
    }
}
