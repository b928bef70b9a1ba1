/*
 * Closes the image viewer when its close view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ShowImageCloseClickListener implements View.OnClickListener {
    final ShowImageActivity activity;

    ShowImageCloseClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
