/*
 * Connects the two buttons of a ConfirmDialog to listeners supplied by the caller. The first
 * button gets a confirm wrapper and the second a cancel wrapper, and each wrapper dismisses the
 * dialog before it delegates. The wrappers read the dialog and the listeners back from this
 * binder's fields.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

import com.fenrenix.golf.util.widget.ConfirmDialog;
import com.fenrenix.golf.util.widget.ViewClickBinder;

 class DialogButtonsBinder implements ViewClickBinder {
     final View.OnClickListener confirmListener;
     final View.OnClickListener cancelListener;
     final ConfirmDialog dialog;
     final ReserveGalleryLayout gallery;

     DialogButtonsBinder(ReserveGalleryLayout gallery, ConfirmDialog dialog,
                        View.OnClickListener confirmListener,
                        View.OnClickListener cancelListener) {
         this.gallery=gallery;
         this.dialog = dialog;
         this.confirmListener = confirmListener;
         this.cancelListener = cancelListener;
     }

    @Override
    public void bindFirstButton(View confirmBtn) {
        // Each bind creates a new wrapper that holds this binder, not the listener itself.
        confirmBtn.setOnClickListener(new DialogConfirmClickListener(this));
    }

    @Override
    public void bindSecondButton(View cancelBtn) {
        cancelBtn.setOnClickListener(new DialogCancelClickListener(this));
    }

}
