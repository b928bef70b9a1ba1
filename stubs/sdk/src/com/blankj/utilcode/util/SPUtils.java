// Stand-in for the old API of blankj's utilcode SPUtils (version 1.30.7 on Maven Central has no
// public constructor and needs androidx, which is not served): a named SharedPreferences file of
// the context given to Utils.init. Called members only.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(String spName) {
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }
}
