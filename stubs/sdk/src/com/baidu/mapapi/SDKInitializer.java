// Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served): called members only.
// It keeps the application context for the other map stand-ins; nothing is loaded or checked.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
