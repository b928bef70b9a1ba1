/*
 * Handles list item clicks for two screens: built with the order list activity it does nothing,
 * while built with the games activity it reads the clicked game and opens its base info screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表的响应
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final BookSiteOrderListActivity activity;
    DatingGameActivity datingActivity;

    ItemClickListener(BookSiteOrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * On the games list a click opens the game's base info.
     */
    ItemClickListener(DatingGameActivity datingActivity) {
        // The final field must be assigned, so it is null for the games screen.
        this.activity = null;
        this.datingActivity = datingActivity;
    }

    /**
     * Clicks on order list items have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (datingActivity != null) {
            // The adapter's items must be DatingGame objects, or this cast throws
            // ClassCastException.
            com.fenrenix.golf.entity.DatingGame game = (com.fenrenix.golf.entity.DatingGame) parent.getItemAtPosition(position);
            android.content.Intent intent = new android.content.Intent(datingActivity, DatingGameSiteBaseInfoActivity.class);
            intent.putExtra("game_id", game.get_id());
            datingActivity.startActivity(intent);
        }
    }
}
