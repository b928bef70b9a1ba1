/*
 * Wires the two buttons of a ConfirmDialog. Each bind method gives its button a listener that
 * holds this binder and reads the dialog and callbacks from it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.widget.ConfirmDialog;
import com.fenrenix.golf.util.widget.ViewClickBinder;

final class DialogButtonsBinder implements ViewClickBinder {

    final ConfirmDialog dialog;
    final View.OnClickListener firstListener;
    final View.OnClickListener secondListener;

    DialogButtonsBinder(ConfirmDialog dialog, View.OnClickListener firstListener, View.OnClickListener secondListener) {
        this.dialog = dialog;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    @Override
    public void bindFirstButton(View button) {
        // The listener keeps a reference to this binder, not copies of its fields, so it always
        // acts on the dialog and callbacks given to the constructor.
        button.setOnClickListener(new DialogButtonClickListener(this));
    }

    @Override
    public void bindSecondButton(View button) {
        button.setOnClickListener(new DialogButtonsConfirmClickListener(this));
    }
}
