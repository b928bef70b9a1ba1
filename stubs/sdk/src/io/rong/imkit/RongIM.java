// Stand-in for the Rong IM kit's RongIM (the SDK is not served): the kit entry point over the local,
// in-memory RongIMClient stand-in. startConversation opens the conversation screen of the app by
// the uri rong://<package>/conversation/<type>?targetId=..&title=.. (an ACTION_VIEW intent kept
// inside the app's package, so the app's conversation activity must declare that uri in its intent
// filter). Called members only.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    private static final RongIM instance = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;
    private OnReceiveUnreadCountChangedListener unreadCountChangedListener;

    /** Nothing to load: the client is local. */
    public static void init(Context ctx) {
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    /** No message comes from outside, so the unread count never rises. */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener) {
        unreadCountChangedListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void refreshDiscussionCache(Discussion discussion) {
        RongIMClient.getInstance().putDiscussion(discussion);
    }

    public void startConversation(Context ctx, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + ctx.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(ctx.getPackageName());
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** Makes a local discussion of the current user and the given users, then opens it. */
    public void createDiscussionChat(Context ctx, List<String> userIds, String title) {
        String discussionId = RongIMClient.getInstance().createDiscussion(title, userIds);
        startConversation(ctx, Conversation.ConversationType.DISCUSSION, discussionId, title);
    }
}
