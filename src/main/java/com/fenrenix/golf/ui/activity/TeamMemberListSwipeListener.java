/*
 * Fills the swipe listener contract for the team member list; both callbacks take an int argument
 * that is never read.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class TeamMemberListSwipeListener implements SwipeMenuListView.SwipeListener {

    final TeamMemberListActivity activity;

    TeamMemberListSwipeListener(TeamMemberListActivity act) {
        activity = act;
    }

    // Swipe events are ignored here
    @Override
    public void onSwipeStart(int arg0) {
    }

    @Override
    public void onSwipeEnd(int arg0) {

    }

}
