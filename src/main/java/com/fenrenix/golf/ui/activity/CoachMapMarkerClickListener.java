/*
 * Tapping any marker on the coach map opens SiteGPSActivity for a result under request code 1001,
 * whichever marker was tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class CoachMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final CoachMapActivity activity;

    CoachMapMarkerClickListener(CoachMapActivity activity) {
        this.activity = activity;
    }

    public boolean onMarkerClick(Marker marker) {
        Intent intent = new Intent();
        intent.setClass(activity, SiteGPSActivity.class);
        activity.startActivityForResult(intent, 1001);
        // Returning true marks the tap as handled by this listener.
        return true;
    }
}
