package com.fenrenix.golf.ui.activity;

import com.umeng.b.UmengOnlineConfigureListener;

import org.json.JSONObject;

/**
 * Umeng online parameters of TabActivity: the screen uses none of them.
 */
class OnlineConfigListener implements UmengOnlineConfigureListener {
    final TabActivity activity;

    OnlineConfigListener(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataReceived(JSONObject data) {
    }
}
