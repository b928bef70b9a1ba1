/*
 * Handles the confirm button: it dismisses the binder's dialog, then passes the click to the
 * binder's confirm listener.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

 class DialogConfirmClickListener implements View.OnClickListener {
     final DialogButtonsBinder binder;

     DialogConfirmClickListener(DialogButtonsBinder binder) {
         this.binder = binder;
     }


    @Override
    public void onClick(View v) {
        binder.dialog.dismiss();
        binder.confirmListener.onClick(v);
    }
}
