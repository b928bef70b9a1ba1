/*
 * Drawer listener for the coach screen: when the drawer closes and loading is set, it reloads the
 * coach list from page 1.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class CoachMainDrawerListener implements DrawerLayout.DrawerListener {
	final CoachMainActivity activity;

	CoachMainDrawerListener(CoachMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		if (activity.loading) {
			// The page index and the list are reset before loadCoaches, so the reload starts fresh
			// without duplicate entries.
			activity.pageIndex = 1;
			activity.loadedCoaches.clear();
			activity.loadCoaches();
			activity.loading = false;
		}

	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}
}
