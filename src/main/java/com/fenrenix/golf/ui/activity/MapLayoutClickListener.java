/*
 * toggleMap is static and takes the activity, so it can be called without a listener instance;
 * mapView's visibility decides the direction.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.entity.SiteDetail;

/**
 * Switches the club list between its rows and the map, which then marks every listed course.
 */
class MapLayoutClickListener implements View.OnClickListener {
	final GolfClubListActivity2 activity;

	MapLayoutClickListener(GolfClubListActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		toggleMap(activity);
	}

	static void toggleMap(GolfClubListActivity2 activity) {
		if (activity.mapView.getVisibility() == View.VISIBLE) {
			activity.mapView.setVisibility(View.GONE);
			activity.siteList.setVisibility(View.VISIBLE);
			return;
		}
		// Markers come from the adapter's current sites, so the map follows whatever list is
		// shown; sites without a point are skipped.
		for (SiteDetail site : activity.siteAdapter.getSites()) {
			LatLng point = site.getBMapGeoPoint();
			if (point != null) {
				activity.baiduMap.addOverlay(new MarkerOptions().position(point));
			}
		}
		// The list is hidden before the map is shown; going back reverses this and adds no
		// markers.
		activity.siteList.setVisibility(View.GONE);
		activity.mapView.setVisibility(View.VISIBLE);
	}
}
