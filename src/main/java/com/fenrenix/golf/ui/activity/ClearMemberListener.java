/*
 * Removes one friend from the group setting screen's discussion through the RongIM client; the
 * outcome arrives in DiscussionOperationCallback.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.FriendsInfo;

import io.rong.imkit.RongIM;

class ClearMemberListener implements View.OnClickListener {
    /**
     * Adapter whose friends list and activity targetId give the member to remove and the
     * discussion.
     */
    final CircuseeGroupSettingActivity.FriendGridAdapter holder;
    /**
     * Index into holder.friends, read at click time, so the list must still hold that member then.
     */
    final int position;

    ClearMemberListener(CircuseeGroupSettingActivity.FriendGridAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        RongIM.getInstance().getRongIMClient()
                .removeMemberFromDiscussion(holder.activity.targetId, ((FriendsInfo) holder.friends.get(position)).userId,
                        new DiscussionOperationCallback(this));
    }
}
