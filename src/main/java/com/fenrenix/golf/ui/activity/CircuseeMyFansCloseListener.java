/*
 * Click handler that ends CircuseeMyFansActivity when its view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Back button: closes the fans list.
 */
class CircuseeMyFansCloseListener implements View.OnClickListener {
    final CircuseeMyFansActivity activity;

    CircuseeMyFansCloseListener(CircuseeMyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finish is called, so no result is set for the caller.
        activity.finish();
    }

}
