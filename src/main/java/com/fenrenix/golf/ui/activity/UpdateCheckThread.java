/*
 * Runs on a worker thread, so the update request blocks only this thread, and the result reaches
 * the UI through the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.UpdateInfo;
import com.fenrenix.golf.request.CheckUpdateRequest;

/**
 * TabActivity's version check: a newer version than the installed one posts message 0, which
 * shows the dialog.
 */
class UpdateCheckThread extends Thread {
    final TabActivity activity;

    UpdateCheckThread(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.execute();
        if (request.isSuccess()) {
            UpdateInfo info = request.getUpdateInfo();
            int installed = MainActivity.getVersionCode(activity.getApplicationContext());
            // A null UpdateInfo or an installed code of 0 skips the prompt. The server's code must
            // parse as a decimal integer, or parseInt throws and the thread ends. For example,
            // server 12 and installed 11 posts 0.
            if (info != null && installed != 0 && Integer.parseInt(info.getVersionCode()) > installed) {
                activity.handler.sendEmptyMessage(0);
            }
        }
    }
}
