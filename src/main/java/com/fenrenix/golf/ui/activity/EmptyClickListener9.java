package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Stands in where a listener is required; the owner reference is never read.
 */
class EmptyClickListener9 implements View.OnClickListener {

    final ConfirmCallClickListener owner;

    EmptyClickListener9(ConfirmCallClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View arg0) {
        // Clicks are ignored
    }
}
