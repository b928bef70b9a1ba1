/*
 * Handles a click on a swipe-menu button in a TeamAdapter row: it reads the row position from the
 * clicked view's tag and starts TeamAdapter's inner RequestThread with the adapter's title and
 * that match's id. It then closes the swipe layout.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.util.widget.swipe.SwipeLayout;

class SwipeMenuClickListener implements View.OnClickListener {

    final TeamAdapter owner;
    final SwipeLayout swipeLayout;

    SwipeMenuClickListener(TeamAdapter owner, SwipeLayout swipeLayout) {
        this.owner = owner;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the row position as an Integer; a missing tag fails
        // here.
        int position = (Integer) v.getTag();
        this.owner.new RequestThread(owner.title, ((MatchInfo) owner.matches.get(position)).get_id()).start();
        // The menu closes right after the thread starts, without waiting for the request to
        // finish.
        swipeLayout.close();
    }
}
