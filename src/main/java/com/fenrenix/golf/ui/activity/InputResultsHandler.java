/*
 * Handles messages for the input results screen. For what 1001 it takes a BundleScoringSite from
 * msg.obj and stores its scoring sites on the activity. It then reselects the site matching
 * siteName and, when a site is selected, loads it and refreshes the header.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenrenix.golf.entity.BundleScoringSite;

class InputResultsHandler extends Handler {
    final InputResultsActivity activity;

    InputResultsHandler(InputResultsActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            try {
                BundleScoringSite bundleScoringSite = (BundleScoringSite) msg.obj;
                this.activity.sites = bundleScoringSite.getScoringSites();
                this.activity.selectSiteByName(this.activity.siteName);
                // Loading and the header refresh are skipped when selectSiteByName leaves no
                // selected site.
                if (this.activity.selectedSite != null) {
                    this.activity.loadSite(this.activity.selectedSite);
                    this.activity.refreshHeader();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(InputResultsActivity.TAG, "数据出错" + e);
            }
        }
    }
}
