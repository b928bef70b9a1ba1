/*
 * Click listener that does nothing. It keeps the ConfirmationOrderHandler it was built with but
 * never reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConfirmationOrderNoOpClickListener implements View.OnClickListener {
    private final ConfirmationOrderHandler owner;

    ConfirmationOrderNoOpClickListener(ConfirmationOrderHandler actv) {
        owner = actv;
    }

    @Override
    public void onClick(View v) {

    }
}
