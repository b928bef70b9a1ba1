/*
 * Closes the binder's confirm dialog first, then passes the same click on to the binder's
 * secondListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {

    final DialogButtonsBinder binder;

    DialogButtonClickListener(DialogButtonsBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.dialog.dismiss();
        binder.secondListener.onClick(v);
    }
}
