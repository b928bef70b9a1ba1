package com.fenrenix.golf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

/**
 * The golf-server stand-in with one test's replies, a logged-in member, and waits for the screens'
 * threads.
 */
public class StandIn {

    public final GolfServer server;

    public StandIn(String replies) throws Exception {
        File data = File.createTempFile("replies", ".json");
        Files.write(data.toPath(), replies.getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
    }

    /** Waits until the stand-in got the request, then runs the main looper. */
    public void await(String request) throws Exception {
        await(request, 1);
    }

    /** Waits until the stand-in got the request count times in all, then runs the main looper. */
    public void await(String request, int count) throws Exception {
        for (int i = 0; i < 200 && received(request) < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list's own adapter, without the headers and footers a pull list adds. */
    public static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getCount();
    }

    public int received(String request) {
        int n = 0;
        for (GolfServer.Received r : server.received()) {
            if (r.name.equals(request)) {
                n++;
            }
        }
        return n;
    }
}
