/*
 * Click handler that finishes the caddy evaluation detail activity it was given, returning to the
 * screen beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyEvaluateDetailCloseListener implements View.OnClickListener {
    final CaddyEvaluateDetailActivity activity;

    CaddyEvaluateDetailCloseListener(CaddyEvaluateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
