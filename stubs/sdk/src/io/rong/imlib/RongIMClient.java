// Stand-in for the Rong IM SDK's RongIMClient (the SDK is not served). It connects to nothing: it is
// a local, in-memory client. A non-empty token connects it (the token is taken as the user id),
// discussions and notification settings are kept in memory, and every callback answers on the main
// thread, as the SDK's do. A discussion the client does not hold answers NOT_IN_DISCUSSION.
// Called members only.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        NOT_IN_DISCUSSION
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId,
                                   Collection<TypingMessage.TypingStatus> status);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static TypingStatusListener typingStatusListener;

    private final Map<String, Discussion> discussions = new HashMap<String, Discussion>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus =
            new HashMap<String, Conversation.ConversationNotificationStatus>();
    private ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int discussionCount;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        instance.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty string connects here, while the SDK has its server check the token
                // and calls onTokenIncorrect for one the server rejects.
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    instance.currentUserId = token;
                    instance.connectionStatus = ConnectionStatusListener.ConnectionStatus.CONNECTED;
                    callback.onSuccess(token);
                }
            }
        });
        return instance;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public void disconnect() {
        connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public void logout() {
        disconnect();
        currentUserId = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** Push clicks are not reported anywhere. */
    public void recordNotificationEvent(String pushId) {
    }

    /** Keeps a new discussion of the current user and the given users; returns its id. */
    public String createDiscussion(String name, List<String> userIds) {
        Discussion discussion = new Discussion("discussion-" + (++discussionCount), name, currentUserId, userIds);
        if (currentUserId != null && !discussion.getMemberIdList().contains(currentUserId)) {
            discussion.getMemberIdList().add(0, currentUserId);
        }
        discussions.put(discussion.getId(), discussion);
        return discussion.getId();
    }

    /** Keeps the discussion in place of the one with its id. */
    public void putDiscussion(Discussion discussion) {
        discussions.put(discussion.getId(), discussion);
    }

    public void getDiscussion(final String discussionId, final ResultCallback<Discussion> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                Discussion discussion = discussions.get(discussionId);
                if (discussion == null) {
                    callback.onError(ErrorCode.NOT_IN_DISCUSSION);
                } else {
                    callback.onSuccess(discussion);
                }
            }
        });
    }

    public void setDiscussionName(final String discussionId, final String name, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                Discussion discussion = discussions.get(discussionId);
                if (discussion == null) {
                    callback.onError(ErrorCode.NOT_IN_DISCUSSION);
                } else {
                    discussion.setName(name);
                    callback.onSuccess();
                }
            }
        });
    }

    public void addMemberToDiscussion(final String discussionId, final List<String> userIds,
                                      final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                Discussion discussion = discussions.get(discussionId);
                if (discussion == null) {
                    callback.onError(ErrorCode.NOT_IN_DISCUSSION);
                } else {
                    for (String userId : userIds) {
                        if (!discussion.getMemberIdList().contains(userId)) {
                            discussion.getMemberIdList().add(userId);
                        }
                    }
                    callback.onSuccess();
                }
            }
        });
    }

    public void removeMemberFromDiscussion(final String discussionId, final String userId,
                                           final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                Discussion discussion = discussions.get(discussionId);
                if (discussion == null) {
                    callback.onError(ErrorCode.NOT_IN_DISCUSSION);
                } else {
                    discussion.getMemberIdList().remove(userId);
                    callback.onSuccess();
                }
            }
        });
    }

    public void getConversationNotificationStatus(
            Conversation.ConversationType type, String targetId,
            final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final Conversation.ConversationNotificationStatus status = notificationStatus.get(type + ":" + targetId);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
            }
        });
    }

    public void setConversationNotificationStatus(
            Conversation.ConversationType type, String targetId,
            final Conversation.ConversationNotificationStatus status,
            final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        // The setting is kept only in this process's memory, so it is lost when the process ends
        // and NOTIFY is answered again, whereas the SDK stores it on its server.
        notificationStatus.put(type + ":" + targetId, status);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(status);
            }
        });
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
