/*
 * Closes the binder's dialog widget, then forwards the same click view to the binder's
 * secondListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
    final CustomDialogButtonsBinder binder;

    DialogOkClickListener(CustomDialogButtonsBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.widget.dismiss();
        binder.secondListener.onClick(v);
    }

}
