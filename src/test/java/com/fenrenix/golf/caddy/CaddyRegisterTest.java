package com.fenrenix.golf.caddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CaddyNewRegisterActivity;

import golfserver.GolfServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Caddy registration: the new form is sent and the member becomes a caddy. */
@RunWith(RobolectricTestRunner.class)
public class CaddyRegisterTest {

    private GolfServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("caddyregister", ".json");
        Files.write(data.toPath(), "{\"CaddyInfoRequest2\":[{\"code\":200}]}".getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1")
                .putString("Member-Coach-Auth", "0").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersCaddy() throws Exception {
        CaddyNewRegisterActivity activity = Robolectric.buildActivity(CaddyNewRegisterActivity.class).setup().get();
        activity.findViewById(R.id.right_button).performClick();
        for (int i = 0; i < 100 && server.received().isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("北京", String.valueOf(server.lastParams("CaddyInfoRequest2").get("city")));
        assertEquals("3", GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null));
        assertTrue(activity.isFinishing());
    }
}
