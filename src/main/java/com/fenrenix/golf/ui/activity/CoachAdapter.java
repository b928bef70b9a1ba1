/*
 * Handles taps on coach markers in the Baidu map of StudentSelectCoachMapActivity. Each tap builds
 * an info window with the coach's name and photo from the marker's CoachInfo and shows it. It then
 * stores the time in seconds in lastTime and schedules message 1008 on the activity's handler five
 * seconds later.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.user_defined.RoundedImageView;

class CoachAdapter implements BaiduMap.OnMarkerClickListener {

    final StudentSelectCoachMapActivity activity;

    CoachAdapter(StudentSelectCoachMapActivity studentSelectCoachMapActivity) {
        this.activity = studentSelectCoachMapActivity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle icon = marker.getExtraInfo();
        // The marker's extra bundle must hold a CoachInfo under "coachInfo".
        final CoachInfo info = (CoachInfo) icon.get("coachInfo");

        View view = View.inflate(this.activity, R.layout.activity_coachmarker, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(info.getName());
        final RoundedImageView photoImageView = (RoundedImageView) view.findViewById(R.id.icon);
        ImageLoader.load(info.getIcon(), info, photoImageView, this.activity, new CoachImageLoadListener(this, photoImageView));
        ((RelativeLayout) view.findViewById(R.id.my_ra_coach)).setOnClickListener(new CoachInfoClickListener(this, info));
        LatLng lng = marker.getPosition();

        // The negative y offset places the window above the marker point.
        InfoWindow infoWindow = new InfoWindow(view, lng, -100);
        this.activity.lastTime = System.currentTimeMillis() / 1000;
        this.activity.baiduMap.showInfoWindow(infoWindow);
        Message message = this.activity.mHandler.obtainMessage(1008);
        this.activity.mHandler.sendMessageDelayed(message, 5000);
        // True consumes the tap, so the map skips its default marker handling.
        return true;
    }

}
