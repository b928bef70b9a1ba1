/*
 * Opens the share/QR screen for the current activity page. On click, the page title, link and
 * share texts are copied from the owning activity into an ActivitiesInfo, which is sent with fixed
 * tags to ShareQrCodeActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.ActivitiesInfo;

class ActivitiesShareClickListener implements View.OnClickListener {

    final ActivitiesActivity activity;

    ActivitiesShareClickListener(ActivitiesActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {

        // A fresh object is built on every click, so it carries the activity's field values at
        // that moment.
        ActivitiesInfo activitiesInfo = new ActivitiesInfo();

        activitiesInfo.title = activity.title;
        activitiesInfo.url = activity.url;
        activitiesInfo.share_title = activity.shareTitle;
        activitiesInfo.share_content = activity.shareContent;

        Intent intent = new Intent();
        intent.setClass(activity, ShareQrCodeActivity.class);
        intent.putExtra("type", "ActivitiesActivity");
        intent.putExtra("ActivitiesInfo", activitiesInfo);
        intent.putExtra("_id", "ActivitiesActivity");
        activity.startActivity(intent);
    }
}
