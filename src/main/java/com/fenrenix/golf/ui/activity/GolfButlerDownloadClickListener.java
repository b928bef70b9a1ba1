/*
 * Click handler bound to a MainCallNotifyListener; it holds no activity of its own and starts the
 * view intent through the helper's activity field, so that field must be set before a click.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GolfButlerDownloadClickListener implements View.OnClickListener {
    final MainCallNotifyListener helper;

    GolfButlerDownloadClickListener(MainCallNotifyListener helper) {
        this.helper = helper;
    }

    /**
     * Opens the download page with ACTION_VIEW through the helper's activity.
     */
    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("http://mobile.app.example/index/weixindownload");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        helper.activity.startActivity(intent);
    }
}
