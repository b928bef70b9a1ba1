/*
 * Opens a detail screen for the tapped entry in CircuseeMyFavoriteActivity's favoriteList. Status
 * 2 opens CircuseeFriendDetailActivity and any other status opens
 * CircuseeSearchFriendDetailActivity. The FriendsInfo goes along as a Serializable extra with from
 * set to attention and isRong set to the string "false", and the screen starts for a result with
 * request code 100.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.FriendsInfo;

import java.io.Serializable;

/**
 * 查看好友详细信息
 */
class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final CircuseeMyFavoriteActivity activity;

    FavoriteItemClickListener(CircuseeMyFavoriteActivity circuseemyfavoriteactivity)
    {
        activity = circuseemyfavoriteactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent;
        if(((FriendsInfo)activity.favoriteList.get(i)).status == 2)
            intent = new Intent(activity, CircuseeFriendDetailActivity.class);
        else
            intent = new Intent(activity, CircuseeSearchFriendDetailActivity.class);
        intent.putExtra("from", "attention");
        intent.putExtra("isRong", "false");
        intent.putExtra("friend", (Serializable)activity.favoriteList.get(i));
        activity.startActivityForResult(intent, 100);
    }
}
