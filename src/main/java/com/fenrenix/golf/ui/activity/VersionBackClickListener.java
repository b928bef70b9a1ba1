/*
 * Back click on the version screen: finishes it, returning to the screen below it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class VersionBackClickListener implements View.OnClickListener {
    final VersionNumActivity activity;

    VersionBackClickListener(VersionNumActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.finish();
        }
}
