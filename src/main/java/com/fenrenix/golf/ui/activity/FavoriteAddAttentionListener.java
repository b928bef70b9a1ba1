/*
 * Opens the add-attention screen for one friend from the favorites list. On click it reads the
 * FriendsInfo at the stored position from the adapter's items, passes its userId and _id as
 * extras, and starts the screen for a result with request code 1234 from the adapter's context,
 * which must be an Activity for the cast to work.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.FriendsInfo;

class FavoriteAddAttentionListener implements View.OnClickListener {

    final CircuseeMyFavoriteActivity.FavoriteAdapter adapter;
    /**
     * Row index fixed when the listener is made; the adapter's items must still hold a FriendsInfo
     * at that index when the click comes.
     */
    final int position;


    FavoriteAddAttentionListener(CircuseeMyFavoriteActivity.FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CircuseeAddAttentionActivity.class);
        intent.putExtra("userId", ((FriendsInfo) adapter.items.get(position)).userId);
        intent.putExtra("hid", ((FriendsInfo) adapter.items.get(position))._id);
        ((Activity) adapter.context).startActivityForResult(intent, 1234);
    }
}
