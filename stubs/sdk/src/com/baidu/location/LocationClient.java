// Stand-in for the Baidu location SDK's LocationClient (the SDK is not served). It has no
// positioning of its own and reports only what a run sets on it: start() delivers the report set
// with setTestLocation (a test hook; none by default) to the registered listeners on the main
// thread, and setTestLocation delivers a new report to every started client. Called members only.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> startedClients = new ArrayList<LocationClient>();
    private static BDLocation testLocation;

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Test hook: the report that started clients deliver; null for none. */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
        for (LocationClient client : new ArrayList<LocationClient>(startedClients)) {
            client.deliver();
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            startedClients.add(this);
            deliver();
        }
    }

    public void stop() {
        started = false;
        startedClients.remove(this);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks a started client for a fix: delivers the report set with setTestLocation, if any. */
    public int requestLocation() {
        if (started) {
            deliver();
        }
        return 0;
    }

    private void deliver() {
        final BDLocation location = testLocation;
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
