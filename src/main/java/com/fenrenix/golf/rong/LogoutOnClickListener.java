/*
 * Dialog button action that forces a full sign-out. It clears the app's temporary flags and stored
 * login, resets appTag, disconnects and logs out of RongIM, then opens the login screen.
 */
package com.fenrenix.golf.rong;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.activity.LoginActivity;

import io.rong.imkit.RongIM;

class LogoutOnClickListener implements DialogInterface.OnClickListener {

    final RongMessageHandler handler;

    LogoutOnClickListener(final RongMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 清除临时标记
        GolfHousekeeper.cleanTempFlag();
        // 清除登录信息
        GolfHousekeeper.clearLoginAuth();
        GolfHousekeeper.appTag = "";
        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();
        // 跳转到登录页
        Intent intent = new Intent(handler.event.context, LoginActivity.class);
        // The event's context need not be an Activity, so starting a screen from it needs a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.event.context.startActivity(intent);
    }

}
