/*
 * Closes the find-back-key screen when the bound view is clicked, by finishing that activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FindBackKeyCloseListener2 implements View.OnClickListener {
    final FindBackKeyActivity activity;

    FindBackKeyCloseListener2(FindBackKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
