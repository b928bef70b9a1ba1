/*
 * Applies loaded contact data to the group chat start screen it holds, on the handler's looper
 * thread. Message 1001 carries a friend list, which is added to the screen's full list and bound
 * to the list view along with alphabet and scroll helpers. It then sets up which member ids start
 * as checked. Message 1002 carries the checked member ids and replaces the existing list. Any
 * other message code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import io.rong.imkit.RongIM;

import java.util.List;

class GroupChatHandler extends Handler {
    final CircuseeGroupChatStartActivity activity;

    GroupChatHandler(CircuseeGroupChatStartActivity circuseeGroupChatStartActivity) {
        this.activity = circuseeGroupChatStartActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1001:
                this.activity.dismissAsyncDialog();
                if (message.obj != null) {
                    this.activity.dismissAsyncDialog();
                    this.activity.friends.clear();
                    this.activity.friends = (List) message.obj;
                    // Only a non-empty batch updates the adapter and title; an empty list leaves
                    // the view unchanged but still reaches the member preselection below.
                    if (this.activity.friends.size() > 0) {
                        this.activity.allFriends.addAll(this.activity.friends);
                        this.activity.adapter.updateFriends(this.activity.allFriends);
                        this.activity.listView.setAdapter(this.activity.adapter);
                        this.activity.setupAlphabetTouch();
                        this.activity.setupScrollListener();
                        // The title shows the size of this batch, not of allFriends, which keeps
                        // growing across 1001 messages.
                        this.activity.count = this.activity.friends.size();
                        this.activity.setTitleText(this.activity.count + "");
                        this.activity.titleLayout.setVisibility(View.VISIBLE);
                    }
                    // With an empty target id or a private conversation, the target id is added as
                    // the preselected member. Otherwise the members come from the discussion
                    // looked up below.
                    if (this.activity.targetId.equals("") || "PRIVATE".equals(this.activity.conversationType)) {
                        this.activity.checkedUserIds.add(this.activity.targetId);
                        if (this.activity.checkedUserIds.size() > 0) {
                            this.activity.adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    // Asks the IM client for the discussion with this target id; the answer
                    // arrives later through DiscussionCallback, which is given this handler.
                    RongIM.getInstance().getRongIMClient().getDiscussion(this.activity.targetId, new DiscussionCallback(this));
                    return;
                }
                return;
            case 1002:
                if (message.obj != null) {
                    // The checked list is replaced outright rather than merged, so ids added
                    // earlier in the 1001 path are no longer in it.
                    this.activity.checkedUserIds = (List) message.obj;
                    if (this.activity.checkedUserIds.size() > 0) {
                        this.activity.adapter.notifyDataSetChanged();
                    }
                    Log.i("info", "list_check======" + String.valueOf(this.activity.checkedUserIds));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
