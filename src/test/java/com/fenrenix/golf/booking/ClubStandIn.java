package com.fenrenix.golf.booking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrenix.golf.GolfHousekeeper;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

/** The golf-server stand-in with one test's replies for the club screens, and a wait for their threads. */
public class ClubStandIn {

    public final GolfServer server;

    public ClubStandIn(String replies) throws Exception {
        File data = File.createTempFile("club", ".json");
        Files.write(data.toPath(), replies.getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
    }

    /** Waits until the stand-in got the request, then runs the main looper. */
    public void await(String request) throws Exception {
        for (int i = 0; i < 200 && server.lastParams(request) == null; i++) {
            Thread.sleep(25);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the stand-in got the request count times, then runs the main looper. */
    public void await(String request, int count) throws Exception {
        for (int i = 0; i < 200 && server.received().stream().filter(r -> r.name.equals(request)).count() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
