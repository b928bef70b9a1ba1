/*
 * Closes the activity held by the given TeamCreateHandler by calling finish on it when the view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyBackClickListener implements View.OnClickListener {
    final TeamCreateHandler holder;

    CaddyBackClickListener(TeamCreateHandler holder) {
        this.holder = holder;
    }

        public void onClick(View view) {
            holder.activity.finish();
        }
}
