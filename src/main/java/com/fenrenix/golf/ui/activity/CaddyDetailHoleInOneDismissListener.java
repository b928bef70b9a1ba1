/*
 * Closes CaddyDetailActivity's hole-in-one dialog on any click; unlike the order dialog listeners,
 * it checks no showing state and clears no flag.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDetailHoleInOneDismissListener implements View.OnClickListener {
    final CaddyDetailActivity activity;

    CaddyDetailHoleInOneDismissListener(CaddyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // holeInOneDialog must be non-null when this is clicked.
        this.activity.holeInOneDialog.dismiss();
    }
}
