/*
 * Keeps one process-wide instance that connects the logged-in member to RongIM chat and tracks the
 * unread message count. init must run before getInstance, which returns null until then; connect
 * fetches a chat token on a new thread and only connects when that fetch succeeds.
 */
package com.fenrenix.golf.rong;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.request.AuthTokenRequest;

import io.rong.imkit.RongIM;

/**
 * 融云事件：连接、断开、未读消息数
 */
public class RongCloudEvent {

    private static RongCloudEvent instance;

    final Context context;
    /**
     * 聊天中点开的好友
     */
    FriendsInfo friend;
    /**
     * 未读消息数
     */
    int unreadCount;

    private RongCloudEvent(Context context) {
        this.context = context;
    }

    /**
     * Later calls are ignored, so the first context passed stays in use.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new RongCloudEvent(context);
        }
    }

    public static RongCloudEvent getInstance() {
        return instance;
    }

    /**
     * Fetches the logged-in member's chat token, keeps it in the "test" store (where the chat
     * screens reconnect with it) and connects with it; without a token nothing happens.
     */
    public void connect() {
        // connect returns at once; the token request and RongIM.connect run later on this thread,
        // so a connection cannot be assumed on return.
        new Thread() {
            @Override
            public void run() {
                AuthTokenRequest request = new AuthTokenRequest(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
                request.execute();
                String token = request.getToken();
                // TextUtils.isEmpty rejects both null and empty tokens.
                if (request.isSuccess() && !TextUtils.isEmpty(token)) {
                    context.getSharedPreferences("test", Context.MODE_PRIVATE).edit().putString("circusee_token", token).commit();
                    RongIM.connect(token, new ConnectCallbackImpl(RongCloudEvent.this));
                }
            }
        }.start();
    }

    public void refreshConnection() {
        // disconnect happens right away, while the new connect completes later on its own thread.
        disconnect();
        connect();
    }

    public void disconnect() {
        RongIM.getInstance().disconnect();
    }

    /**
     * 由推送打开：未读数清零
     */
    public void onPushOpened() {
        unreadCount = 0;
    }

    void onRongConnected() {
        Log.i("info", "RongCloudEvent connected");
    }

    class UnreadCountChangedListener implements RongIM.OnReceiveUnreadCountChangedListener {

        @Override
        public void onMessageIncreased(int count) {
            // Replaces the stored count with the latest one rather than adding to it.
            unreadCount = count;
        }
    }
}
