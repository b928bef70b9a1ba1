/*
 * Opens the coach detail screen when a coach marker on the Baidu map is tapped. It reads the
 * CoachInfo stored under "coachInfo" in the marker's extra info and passes it on as a parcelable,
 * together with a "flag" extra of "response".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.fenrenix.golf.entity.CoachInfo;

class CoachMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final StudentResponseCoachMapActivity activity;

    CoachMarkerClickListener(StudentResponseCoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker must carry a CoachInfo under "coachInfo". A marker without extra info fails
        // with a NullPointerException here, and a value of another type fails the cast.
        CoachInfo info = (CoachInfo) marker.getExtraInfo().get("coachInfo");
        Intent intent = new Intent(this.activity, StudentCoachDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("coachInfo", info);
        intent.putExtras(bundle);
        intent.putExtra("flag", "response");
        this.activity.startActivity(intent);
        return true;
    }
}
