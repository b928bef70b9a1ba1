/*
 * Click handler that finishes the Activity passed to its constructor; any Activity subclass can be
 * given.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 *  返回监听器
 */
class PersonalBackListener extends Object implements android.view.View.OnClickListener {
    final android.app.Activity activity;

    PersonalBackListener(android.app.Activity personaleditinfoactivity)
    {
        activity = personaleditinfoactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
