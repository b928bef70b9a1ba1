/*
 * Handles the cancel button: it dismisses the binder's dialog, then passes the click to the
 * binder's cancel listener.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

 class DialogCancelClickListener implements View.OnClickListener {
     final DialogButtonsBinder binder;

     DialogCancelClickListener(DialogButtonsBinder binder) {
         this.binder = binder;
     }


    @Override
    public void onClick(View v) {
        binder.dialog.dismiss();
        binder.cancelListener.onClick(v);
    }
}
