/*
 * Closes the caddy detail order dialog and clears needOrderDialog first; unlike the call listener,
 * it starts no thread.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDetailCancelDismissListener implements View.OnClickListener {
    private final CaddyDetailActivity activity;

    CaddyDetailCancelDismissListener(final CaddyDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        activity.needOrderDialog = false;
        // The isShowing check makes a second click do nothing.
        if (activity.orderDialog.isShowing()) {
            activity.orderDialog.dismiss();
        }
    }
}
