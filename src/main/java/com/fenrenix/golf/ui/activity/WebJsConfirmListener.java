/*
 * Dialog button handler for a JavaScript dialog raised through VoteWebChromeClient. Pressing the
 * button calls confirm on the JsResult, which reports to the page that the user accepted.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class WebJsConfirmListener implements DialogInterface.OnClickListener {
    final VoteWebChromeClient host;

    final JsResult result;

    WebJsConfirmListener(VoteWebChromeClient host, JsResult result) {
        this.host = host;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
