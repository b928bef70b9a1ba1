/*
 * Shows or hides the welcome screen's start button from posted messages on the handler's thread.
 * Code 1000 makes it visible, code 1001 sets it GONE so it takes no layout space, and other codes
 * are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WelcomeButtonVisibilityHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeButtonVisibilityHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                activity.startButton.setVisibility(View.VISIBLE);
                break;
            case 1001:
                activity.startButton.setVisibility(View.GONE);
                break;
        }
    }
}
