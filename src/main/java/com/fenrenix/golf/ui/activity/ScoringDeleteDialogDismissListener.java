/*
 * Dialog button listener owned by ScoringDeleteDialogListener. Its only effect is to dismiss the
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class ScoringDeleteDialogDismissListener implements DialogInterface.OnClickListener {
    final ScoringDeleteDialogListener owner;

    ScoringDeleteDialogDismissListener(ScoringDeleteDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
