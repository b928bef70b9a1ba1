package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

/**
 * A swipe listener whose start and end callbacks are both empty, so swipes on the list cause no
 * action here.
 */
class TeamMatchSwipeMenuListener implements SwipeMenuListView.SwipeListener
{

    TeamMatchSwipeMenuListener(TeamMatchShowAlreadyJoinActivity activity)
    {
        this.activity = activity;
    }

    public void onSwipeStart(int i)
    {
    }

    public void onSwipeEnd(int i)
    {
    }

    final TeamMatchShowAlreadyJoinActivity activity;
}
