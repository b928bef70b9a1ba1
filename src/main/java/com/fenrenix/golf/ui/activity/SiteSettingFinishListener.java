/*
 * Finishes the held NearbySiteSettingActivity whenever the view this listener is set on is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SiteSettingFinishListener implements View.OnClickListener {
    final NearbySiteSettingActivity activity;

    SiteSettingFinishListener(NearbySiteSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
