/*
 * JPush tag result callback for TabActivity that changes no state. Code 0 logs success at info
 * level, and any other code is logged with its value at error level.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Result of TabActivity's push tag registration: logged only.
 */
class PushTagCallback implements TagAliasCallback {
    final TabActivity activity;

    PushTagCallback(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        if (code == 0) {
            Log.i("TabActivity", "设置tag成功！");
        } else {
            Log.e("TabActivity", "Failed with errorCode = " + code);
        }
    }
}
