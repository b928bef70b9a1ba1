/*
 * Starts an app update from a MainActivity prompt: a click hides the top and middle layouts, shows
 * the bottom one and calls startUpdateDownload with the UpdateInfo captured at construction.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.fenrenix.golf.entity.UpdateInfo;

/**
 *  升级监听器
 */
class UpdateConfirmListener implements android.view.View.OnClickListener {
    final MainActivity activity;
    final LinearLayout bottomLayout;
    final UpdateInfo info;
    final LinearLayout middleLayout;
    final LinearLayout topLayout;

    /**
     * The argument order maps the three layouts to top, middle and bottom, so swapping them would
     * hide or show the wrong section.
     */
    UpdateConfirmListener(MainActivity mainactivity, LinearLayout linearlayout, LinearLayout linearlayout1, LinearLayout linearlayout2, UpdateInfo updateinfo)
    {
        topLayout = linearlayout;
        middleLayout = linearlayout1;
        bottomLayout = linearlayout2;
        info = updateinfo;
        activity = mainactivity;
    }

    @Override
    public void onClick(View view)
    {
        topLayout.setVisibility(View.GONE);
        middleLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        activity.startUpdateDownload(info);
    }
}
