/*
 * Replaces a web page's JavaScript alert with a native dialog titled "温馨提示" that shows the page's
 * message, and its ok button passes the JsResult to WebJsConfirmListener.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VoteWebChromeClient extends WebChromeClient {
   final VoteActivity activity;

   VoteWebChromeClient(VoteActivity activity) {
      this.activity = activity;
   }

   public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
      AlertDialog.Builder builder = (new AlertDialog.Builder(this.activity)).setTitle("温馨提示").setMessage(message).setPositiveButton("ok", new WebJsConfirmListener(this, result));
      // Because the dialog can't be cancelled, it can only be closed through the ok button, which
      // settles the JsResult.
      builder.setCancelable(false);
      builder.create();
      builder.show();
      // Returning true tells WebView that the alert is handled here, so the page waits until the
      // JsResult is settled.
      return true;
   }
}
