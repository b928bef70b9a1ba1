/*
 * Applies results for the student's coach map screen on the UI thread. It opens the response map
 * or a coach detail from loaded data, adds one marker per coach message, hides the info window
 * after a timeout, shows how many coaches responded, and builds filter views from the coach list.
 * The loading results put a string resource id in arg1 when they fail and 0 otherwise.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.entity.CoachInfo;

import java.util.ArrayList;

class StudentCoachMapHandler extends Handler {
    final StudentSelectCoachMapActivity owner;

    StudentCoachMapHandler(StudentSelectCoachMapActivity activity) {
        owner = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                owner.dismissAsyncDialog();
                // A nonzero arg1 is shown as the error, and the list in obj is not used.
                if (msg.arg1 != 0) {
                    Toast.makeText(owner, msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
                }
                owner.responseCoachList = (ArrayList<CoachInfo>) msg.obj;
                owner.openResponseMap(owner.responseCoachList);
                break;

            case 1007:
                // Markers are added only while the activity is active. Each marker carries its
                // CoachInfo under the key coachInfo in its extra info bundle, so the coach can be
                // read back from the marker.
                if (owner.isActive) {
                    CoachInfo coach = (CoachInfo) msg.obj;

                    LatLng coachLatLng = owner.parseLatLng(coach.getLatLng());
                    MarkerOptions optionsResponse = new MarkerOptions().position(coachLatLng)
                            .icon(owner.markerIcon);
                    Marker coachMarker = (Marker) (owner.baiduMap.addOverlay(optionsResponse));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coachInfo", coach);
                    coachMarker.setExtraInfo(bundle);
                    break;
                }
                // inactive map: falls through to the info window timeout check

            case 1008:
                // lastTime is in seconds, and the window hides only once more than 4 seconds have
                // passed. For example, with lastTime 100, a time of 105 hides it and 104 does not.
                if (System.currentTimeMillis() / 1000 - owner.lastTime > 4)
                    owner.baiduMap.hideInfoWindow();
                break;

            case 1006:
                owner.coachCount = (Integer) msg.obj;
                // The response bar is only ever shown here and never hidden, so a count of 0
                // leaves it as it was.
                if (owner.coachCount > 0) {
                    owner.responseCoachBar.setVisibility(View.VISIBLE);
                    owner.responseTextView.setText("已有" + owner.coachCount + "位教练响应您的订单");
                }
                break;

            case 1005:
                owner.dismissAsyncDialog();
                // This follows the same rule as code 10001: a nonzero arg1 shows the error and no
                // detail opens.
                if (msg.arg1 != 0) {
                    Toast.makeText(owner, msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
                }
                owner.selectedCoach = new CoachInfo();
                owner.selectedCoach = (CoachInfo) msg.obj;
                owner.openCoachDetail(owner.selectedCoach);
                break;
            case 1004:
                // Filter views are built only when the list holds at least one coach. A failed load
                // (null) keeps the list the screen was opened with.
                if (msg.obj != null)
                    owner.coachList = (ArrayList<CoachInfo>) msg.obj;
                if (owner.coachList != null && owner.coachList.size() > 0) {
                    owner.initFilterViews();
                }
                break;
            default:
                break;
        }
    }
}
