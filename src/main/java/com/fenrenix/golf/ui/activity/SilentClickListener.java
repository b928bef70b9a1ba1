/*
 * Its onClick is empty, so a view using it reacts to clicks with nothing; it only holds a
 * TeamMemberDeleteSwipeListener reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SilentClickListener implements View.OnClickListener {
    final TeamMemberDeleteSwipeListener holder;

    SilentClickListener(TeamMemberDeleteSwipeListener swipeListener) {
        this.holder = swipeListener;
    }

    @Override
    public void onClick(View view) {
    }
}
