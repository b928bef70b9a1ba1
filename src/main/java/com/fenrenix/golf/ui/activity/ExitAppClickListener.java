/*
 * Quits the whole app on click: the chat connection is closed if the chat SDK returns an instance,
 * and then the process is stopped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import io.rong.imkit.RongIM;

class ExitAppClickListener implements View.OnClickListener {
    final MainActivity owner;

    ExitAppClickListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        //断开聊天连接
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().disconnect();
        }
        // 完全退出程序
        System.exit(0);
    }
}
