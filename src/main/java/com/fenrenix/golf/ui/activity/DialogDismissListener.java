/*
 * Dialog button listener that only dismisses the dialog it was pressed on, whatever the button
 * index.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final RemarkDialogClickListener dialogOwner;

    DialogDismissListener(RemarkDialogClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

    }

}
