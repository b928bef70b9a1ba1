/*
 * Routes link taps inside the activities WebView. Telephone links open the dialer, one fixed
 * package download link is handed to the system as a view intent, and every other URL loads back
 * into the same WebView.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 活动 - 页面链接处理
 */
class ActivitiesWebViewClient extends WebViewClient {

    final ActivitiesActivity activity;

    ActivitiesWebViewClient(ActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("info", "点击链接=====" + url);
        // This matches "tel:" anywhere in the URL, not only as its scheme.
        if (url.contains("tel:")) {
            Uri celUri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, celUri);
            activity.startActivity(intent);
            return true;

        } else if (url
                .equals("http://mobile.vendor.example/Uploads/app/client.apk")) {
            Uri uri = Uri.parse(url);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(mIntent);
            return true;
        }
        // Loading the URL here and returning true keeps navigation inside this WebView.
        view.loadUrl(url);
        return true;
    }

}
