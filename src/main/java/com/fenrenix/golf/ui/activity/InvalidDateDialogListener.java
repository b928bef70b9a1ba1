/*
 * Clears the flag on the activity of its BaseDateSetListener host when any button of the dialog is
 * pressed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class InvalidDateDialogListener implements DialogInterface.OnClickListener {
    final BaseDateSetListener host;

    InvalidDateDialogListener(BaseDateSetListener baseDateSetListener) {
        this.host = baseDateSetListener;
    }

    /**
     * The which argument is not checked, so every button has the same effect.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.host.activity.flag = false;
    }
}
