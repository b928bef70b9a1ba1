/*
 * Result callback for a push library's alias and tag request that only writes the outcome to the
 * log, under the BaseActivity tag.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasTagResultCallback implements TagAliasCallback {
    final MainActivity activity;

    AliasTagResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int errorCode, String alias, Set<String> tags) {
        String _msg;
        // Code 0 logs a success message at info level and 6002 a timeout notice; any other code is
        // logged as an error and returns before the info log.
        switch (errorCode) {
            case 0:
                _msg = "设置tag成功！";
                break;
            case 6002:
                _msg = "Failed to set alias and tags due to timeout. Try again after 60s.";
                break;
            default:
                Log.e("BaseActivity", "Failed with errorCode = " + errorCode);
                return;
        }
        Log.i("BaseActivity", _msg);
    }
}
