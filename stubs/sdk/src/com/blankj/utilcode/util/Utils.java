// Stand-in for the old API of blankj's utilcode Utils (the only version on Maven Central, 1.30.7,
// has init(Application) and needs androidx, which is not served): keeps the context the other
// utilities use. Called members only.
package com.blankj.utilcode.util;

import android.content.Context;

public class Utils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    static Context getContext() {
        if (context == null) {
            throw new NullPointerException("u should init first");
        }
        return context;
    }
}
