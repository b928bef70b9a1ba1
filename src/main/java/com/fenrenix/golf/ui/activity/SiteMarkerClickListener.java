/*
 * Handles a tap on any map marker by opening the site GPS screen for a result with request code
 * 1001. It returns true so the map treats the tap as handled.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class SiteMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final BookSiteMapActivity owner;

    SiteMarkerClickListener(BookSiteMapActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        Intent intent = new Intent();
        intent.setClass(owner, SiteGPSActivity.class);
        owner.startActivityForResult(intent, 1001);
        return true;
    }
}
