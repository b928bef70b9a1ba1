/*
 * Click listener whose onClick does nothing; it only keeps the ScoringDeleteFriendListener passed
 * to it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachInfoNoopClickListener implements View.OnClickListener {

    final ScoringDeleteFriendListener owner;

    CoachInfoNoopClickListener(ScoringDeleteFriendListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
