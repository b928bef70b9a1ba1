package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Cancel button of the "remove this member from the match?" dialog: the dialog's own button binder
 * closes the dialog, and nobody is removed.
 */
class TeamMemberRemoveCancelListener implements View.OnClickListener {
    final TeamMatchMenuItemClickListener listener;

    TeamMemberRemoveCancelListener(TeamMatchMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    }
}
