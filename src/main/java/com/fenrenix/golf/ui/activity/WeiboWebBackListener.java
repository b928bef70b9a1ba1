package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * When history exists, the back button steps the web view back once. Otherwise it closes the
 * screen.
 */
class WeiboWebBackListener implements View.OnClickListener {
    final AboutWeiboActivity activity;

    WeiboWebBackListener(AboutWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
