/*
 * Click handler that starts an app update: it swaps the screen to its updating state and hands the
 * stored update info to the activity's download.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.fenrenix.golf.entity.UpdateInfo;

class AboutGolfUpdateListener implements View.OnClickListener {
    final AboutGolfActivity activity;
    final LinearLayout hiddenLayout;
    final LinearLayout firstLayout;
    final LinearLayout updatingLayout;
    final UpdateInfo info;

    AboutGolfUpdateListener(AboutGolfActivity ctx, LinearLayout ll1, LinearLayout ll2,
            LinearLayout ll3, UpdateInfo updateInfo) {
        hiddenLayout = ll1;
        firstLayout = ll2;
        updatingLayout = ll3;
        activity = ctx;
        info = updateInfo;
    }

    public void onClick(View view) {
        // The layouts are switched before the download call, so the updating view is already
        // showing when the download starts.
        hiddenLayout.setVisibility(View.GONE);
        firstLayout.setVisibility(View.GONE);
        updatingLayout.setVisibility(View.VISIBLE);
        activity.downloadUpdate(info);
    }
}
