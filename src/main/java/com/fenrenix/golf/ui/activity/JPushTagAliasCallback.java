/*
 * Logs whether setting the JPush alias succeeded: result code 0 logs success, any other code logs
 * failure, and the alias and tags are not read.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushTagAliasCallback implements TagAliasCallback {

    final MainActivityHandler owner;

    JPushTagAliasCallback(MainActivityHandler listener) {
        owner = listener;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:
                Log.i("info", "激光推送设置别名成功=======！");
                break;
            default:
                Log.i("info", "激光推送设置别名失败=======！");
        }
    }
}
