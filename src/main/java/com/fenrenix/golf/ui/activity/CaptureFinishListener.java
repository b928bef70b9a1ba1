/*
 * Closes the CaptureActivity it was built with whenever the view it is attached to is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaptureFinishListener implements View.OnClickListener {
    final CaptureActivity activity;

    CaptureFinishListener(CaptureActivity captureactivity) {
        super();
        this.activity = captureactivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
