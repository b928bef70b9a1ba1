// Stand-in for the Umeng online-configuration agent, under its obfuscated name com.umeng.b.b (the
// SDK is not served). There is no network, so an update fetches nothing and the listener is never
// told of new parameters. Called members only.
package com.umeng.b;

import android.content.Context;

public class b {

    private static boolean debugMode;
    private static UmengOnlineConfigureListener listener;

    /** Debug logging switch; kept only. */
    public static void a(boolean debug) {
        debugMode = debug;
    }

    /** Updates the online parameters: nothing to fetch without a network. */
    public static void a(Context context) {
    }

    public static void a(UmengOnlineConfigureListener configureListener) {
        listener = configureListener;
    }
}
