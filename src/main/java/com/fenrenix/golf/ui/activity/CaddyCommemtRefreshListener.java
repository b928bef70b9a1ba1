/*
 * On each click, calls selectBadScore on the held CaddyCommemtActivity; all of the work is done by
 * that method.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyCommemtRefreshListener implements View.OnClickListener {
    final CaddyCommemtActivity activity;

    CaddyCommemtRefreshListener(CaddyCommemtActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.selectBadScore();
        }
}
