package com.fenrenix.golf.holeinone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

/** The golf-server stand-in with the replies of one test, and a wait for the screens' threads. */
class StandIn {

    final GolfServer server;

    StandIn(String replies) throws Exception {
        File data = File.createTempFile("holeinone", ".json");
        Files.write(data.toPath(), replies.getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
    }

    /** Waits until the stand-in got the request (count times in all), then runs the main looper. */
    void await(String request, int count) throws Exception {
        for (int i = 0; i < 200 && received(request) < count; i++) {
            Thread.sleep(25);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list's own adapter, without the headers and footers a pull list adds. */
    static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getCount();
    }

    private int received(String request) {
        int n = 0;
        for (GolfServer.Received r : server.received()) {
            if (r.name.equals(request)) {
                n++;
            }
        }
        return n;
    }
}
