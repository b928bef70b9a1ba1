/*
 * Handles the result of a RongIMClient connection attempt. On success it notifies the owning
 * RongCloudEvent, turns on the kit's new-message and unread-message icons, and registers the
 * event's unread-count listener. Token and error failures are ignored.
 */
package com.fenrenix.golf.rong;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

class ConnectCallbackImpl extends RongIMClient.ConnectCallback {

    final RongCloudEvent event;

    ConnectCallbackImpl(final RongCloudEvent event) {
        this.event = event;
    }

    @Override
    public void onTokenIncorrect() {
    }

    @Override
    public void onSuccess(String s) {
        Log.i("info", "RongIMClient===========连接成功！");
        event.onRongConnected();
        RongIM.getInstance().enableNewComingMessageIcon(true);// 新消息通知
        RongIM.getInstance().enableUnreadMessageIcon(true);// 未读消息
        // 注册未读消息数变化监听器
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(event.new UnreadCountChangedListener());
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

}
