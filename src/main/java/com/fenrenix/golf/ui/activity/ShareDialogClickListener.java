/*
 * Opens the share dialog of the activity reached through the held PhotoActivityDownloadListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 分享时调出Dialog的点击监听器
 */
class ShareDialogClickListener implements View.OnClickListener {

    final PhotoActivityDownloadListener fragment;

    ShareDialogClickListener(PhotoActivityDownloadListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.showShareDialog();
    }
}
