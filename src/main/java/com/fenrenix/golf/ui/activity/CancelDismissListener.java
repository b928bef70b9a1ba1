/*
 * Click handler bound to a team match info activity; a click on the attached view triggers no
 * action here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelDismissListener implements View.OnClickListener {

    final TeamMatchInfoActivity activity;

    CancelDismissListener(TeamMatchInfoActivity teamMatchInfoActivity) {
        this.activity = teamMatchInfoActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
