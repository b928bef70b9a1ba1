/*
 * Opens the coach map screen for the coach shown in the detail screen. The coach object is passed
 * serialized in the intent extras under the key "coach".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 打开教练地图 事件
 */
class CoachMapClickListener implements View.OnClickListener {

    final CoachDetailActivity activity;

    CoachMapClickListener(CoachDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, CoachMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("coach",activity.coach);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
