/*
 * Keeps navigation inside the WebView: each URL the page moves to is loaded in the same view, and
 * returning true marks it as handled.
 */
package com.fenrenix.golf.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {
    private final AboutWeiboActivity activity;

    UrlLoadingWebViewClient(final AboutWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
