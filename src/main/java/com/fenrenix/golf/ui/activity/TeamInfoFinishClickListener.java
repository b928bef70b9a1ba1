/*
 * Finishes TeamInfoActivity when the attached view is clicked; the listener holds no other state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamInfoFinishClickListener implements View.OnClickListener {

    final TeamInfoActivity activity;

    TeamInfoFinishClickListener(TeamInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
