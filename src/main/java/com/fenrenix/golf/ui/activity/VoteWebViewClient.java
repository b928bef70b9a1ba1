/*
 * Keeps every link opened from the vote page inside the same WebView by loading the URL there and
 * returning true.
 */
package com.fenrenix.golf.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class VoteWebViewClient extends WebViewClient {
     final VoteActivity activity;

     VoteWebViewClient(VoteActivity votevoteactivity) {
		activity = votevoteactivity;
	}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
