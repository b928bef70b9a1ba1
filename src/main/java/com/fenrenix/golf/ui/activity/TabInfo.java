package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;

/**
 * One tab of TabActivity: the screen it shows and its icon.
 */
class TabInfo {
    final Class<? extends Activity> activityClass;
    final int iconResId;

    TabInfo(Context context, Class<? extends Activity> activityClass, int iconResId) {
        this.activityClass = activityClass;
        this.iconResId = iconResId;
    }
}
