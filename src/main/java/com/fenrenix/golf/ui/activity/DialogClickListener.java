package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The button of TabActivity's dialog: the dialog closes itself, nothing else happens.
 */
class DialogClickListener implements View.OnClickListener {
    final TabActivity activity;

    DialogClickListener(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
