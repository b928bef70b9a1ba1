package com.fenrenix.golf.ui.activity;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * The course's marker opens the map app picker (request 1001, its choice comes back as
 * "mapType").
 */
class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final CourtChooseMapActivity activity;

	MarkerClickListener(CourtChooseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Intent intent = new Intent();
		intent.setClass(activity, SiteGPSActivity.class);
		activity.startActivityForResult(intent, 1001);
		return true;
	}
}
