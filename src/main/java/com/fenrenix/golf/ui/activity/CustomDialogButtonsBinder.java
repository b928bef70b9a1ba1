/*
 * Binds the two buttons of a ConfirmDialog, with a DialogOkClickListener on the first and a
 * DialogConfirmClickListener on the second, giving each one this binder.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.widget.ConfirmDialog;
import com.fenrenix.golf.util.widget.ViewClickBinder;

class CustomDialogButtonsBinder implements ViewClickBinder {
    final BaseActivity activity;
    final ConfirmDialog widget;
    /**
     * The dialog and the caller's two listeners are held here; the bound button listeners receive
     * this binder rather than these listeners themselves.
     */
    final View.OnClickListener firstListener;
    final View.OnClickListener secondListener;

    CustomDialogButtonsBinder(BaseActivity activity, ConfirmDialog widget, View.OnClickListener firstListener, View.OnClickListener secondListener) {
        this.activity = activity;
        this.widget = widget;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    @Override
    public void bindFirstButton(View button) {
        button.setOnClickListener(new DialogOkClickListener(this));
    }

    @Override
    public void bindSecondButton(View button) {
        button.setOnClickListener(new DialogConfirmClickListener(this));
    }
}
