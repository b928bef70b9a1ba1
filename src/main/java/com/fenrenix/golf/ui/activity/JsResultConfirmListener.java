/*
 * Answers a pending JavaScript dialog by calling confirm on its JsResult when the dialog button is
 * pressed, which lets the waiting page script continue.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsResultConfirmListener implements DialogInterface.OnClickListener {

    final AboutWeiboChromeClient chromeClient;
    final JsResult result;

    JsResultConfirmListener(AboutWeiboChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
