/*
 * Click handler that closes the site-type selection screen by finishing the activity it was built
 * with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CloseSiteTypeClickListener implements View.OnClickListener {
    final ScoringSelectSiteType activity;

    CloseSiteTypeClickListener(ScoringSelectSiteType activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
