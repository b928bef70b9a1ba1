/*
 * Fills the member grid of the group setting screen when the member list arrives as message 1001:
 * icon-only entries are appended to the list, then a new FriendGridAdapter is set and the member
 * area shown.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;

import java.util.List;

class GroupSettingHandler extends Handler {
    final CircuseeGroupSettingActivity activity;

    GroupSettingHandler(CircuseeGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null obj or any other what is ignored, which also leaves the async dialog open.
        if (msg.what == 1001 && msg.obj != null) {
            activity.dismissAsyncDialog();
            // The old list is emptied before the field points at the new one, so anything still
            // holding the old list sees it empty.
            activity.friends.clear();
            activity.friends = (List<FriendsInfo>) msg.obj;
            // Once loaded and not a private chat, two entries with the add-member and delete-user
            // icons from protocolHost are appended; otherwise only add-member, so the grid ends in
            // one or two button cells.
            if (activity.loaded && !activity.conversationType.equals("PRIVATE")) {
                FriendsInfo minusFriends = new FriendsInfo();
                minusFriends.icon = GolfHousekeeper.protocolHost + "/Uploads/ltian/btn_talk_addmember.png";
                activity.friends.add(minusFriends);
                minusFriends = new FriendsInfo();
                minusFriends.icon = GolfHousekeeper.protocolHost + "/Uploads/ltian/btn_deleteuser.png";
                activity.friends.add(minusFriends);
            } else {
                FriendsInfo plusFriends = new FriendsInfo();
                plusFriends.icon = GolfHousekeeper.protocolHost + "/Uploads/ltian/btn_talk_addmember.png";
                activity.friends.add(plusFriends);
            }
            activity.adapter = activity.new FriendGridAdapter(activity.getApplicationContext(), activity.friends);
            activity.gridView.setAdapter(activity.adapter);
            activity.memberLayout.setVisibility(View.VISIBLE);
        }
    }
}
