/*
 * Click handler that closes the tag selection screen by finishing the activity passed to it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CloseTagClickListener implements View.OnClickListener {
    final SelTagActivity activity;

    CloseTagClickListener(SelTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
