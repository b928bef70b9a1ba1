/*
 * Closes the web payment activity when the view it is attached to is clicked, setting no result
 * first.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebPayCloseListener implements android.view.View.OnClickListener {

    final HoleInOneWebPayActivity activity;

    HoleInOneWebPayCloseListener(HoleInOneWebPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
