/*
 * Switches the caddy main screen between the hot list and the collected list when the radio choice
 * changes. Each branch checks connectivity first. When online it resets paging state and starts a
 * load. When offline it hides the list and shows a no-network image in the empty layout. Any other
 * radio id is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RadioGroup;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.NetworkUtils;

class CaddyUserRadioListener implements RadioGroup.OnCheckedChangeListener {

	final CaddyUserMainActivity activity;
	CaddyUserRadioListener(CaddyUserMainActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.radio_caddy_hot:
				if(NetworkUtils.isNetworkAvailable(activity)){
					activity.filterLayout.setVisibility(View.VISIBLE);
					activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
					activity.refreshPending = true ;
					activity.filterLayout.setVisibility(View.VISIBLE);
					// The hot list loads 6 per page from page 1, and caddies is cleared before the
					// load so new rows do not append to the old list.
					activity.pageSize = 6 ;
					activity.currentPage = 1 ;
					activity.caddies.clear();
					activity.loadCaddies(activity.currentPage);
				}else{
					// When offline, the filter is hidden and the drawer is locked shut, so no
					// filter can be opened while there is no list.
					activity.filterLayout.setVisibility(View.GONE);
					activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
					activity.refreshLayout.setVisibility(View.GONE);
					activity.noCaddyLayout.setVisibility(View.VISIBLE);
					activity.noCaddyImage.setImageResource(R.drawable.caddie_no_network_tips);
				}
				break;
			case R.id.radio_caddy_collect:
				if(NetworkUtils.isNetworkAvailable(activity)){
					// The collected list locks the drawer, hides the filter, uses 4 per page and
					// asks for the count for statusType 1 instead of loading a page directly.
					activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
					activity.refreshPending = true ;
					activity.filterLayout.setVisibility(View.GONE);
					activity.pageSize = 4 ;
					activity.statusType = 1 ;
					activity.filteredCaddies.clear();
					activity.loadCaddyCount(activity.statusType);
				}else{
					activity.refreshLayout.setVisibility(View.GONE);
					activity.noCaddyLayout.setVisibility(View.VISIBLE);
					activity.noCaddyImage.setImageResource(R.drawable.caddie_no_network_tips);
				}
				break;
		}
	}
}
