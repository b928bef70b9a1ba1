/*
 * Finishes the caddy detail activity when the view this listener is attached to is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDetailCloseListener implements View.OnClickListener {
    final CaddyDetailActivity activity;

    CaddyDetailCloseListener(CaddyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
