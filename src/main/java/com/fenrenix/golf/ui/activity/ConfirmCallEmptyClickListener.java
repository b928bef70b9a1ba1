/*
 * Supplies a click handler with an empty body; it only keeps a reference to the
 * ConfirmCallClickListener that created it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConfirmCallEmptyClickListener implements View.OnClickListener {

    final ConfirmCallClickListener owner;

    ConfirmCallEmptyClickListener(ConfirmCallClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View arg0) {
        // Clicks are ignored
    }
}
