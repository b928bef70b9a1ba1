/*
 * Replaces the WebView's default JavaScript alert with a native dialog titled "温馨提示" that shows
 * the page's message. Its "ok" button passes the pending JsResult to JsResultConfirmListener.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AboutWeiboChromeClient extends WebChromeClient {
    final AboutWeiboActivity activity;

    AboutWeiboChromeClient(AboutWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(this.activity).setTitle("温馨提示").setMessage(message).setPositiveButton("ok", new JsResultConfirmListener(this, result));
        // Not cancelable, so the dialog closes only through the "ok" button and its listener.
        b.setCancelable(false);
        b.create();
        b.show();
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }
}
