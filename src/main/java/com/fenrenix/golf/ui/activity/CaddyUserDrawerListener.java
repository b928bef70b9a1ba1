/*
 * Click handler that closes the end-side filter drawer, clears the caddy list and restarts loading
 * from page 1.
 */
package com.fenrenix.golf.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.NetworkUtils;

class CaddyUserDrawerListener implements View.OnClickListener {
    final CaddyUserMainActivity activity;

    CaddyUserDrawerListener(CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.isRefreshing = false;
        activity.drawerLayout.closeDrawer(Gravity.END);
        activity.currentPage = 1;
        activity.caddies.clear();
        // With a network, the filter bar shows and the drawer is unlocked (mode 0) before page 1
        // loads. Without one, the drawer is locked closed (mode 1) and the no-network image
        // replaces the list.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.filterLayout.setVisibility(View.VISIBLE);
            activity.drawerLayout.setDrawerLockMode(0);
            activity.loadCaddies(activity.currentPage);
        } else {
            activity.filterLayout.setVisibility(View.GONE);
            activity.drawerLayout.setDrawerLockMode(1);
            activity.refreshLayout.setVisibility(View.GONE);
            activity.noCaddyLayout.setVisibility(View.VISIBLE);
            activity.noCaddyImage.setImageResource(R.drawable.caddie_no_network_tips);
        }
    }
}
