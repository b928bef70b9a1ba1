/*
 * Click handler for a dialog button that ticks the given check box and then closes the dialog, in
 * that order, so the box is already checked once the dialog is gone.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

class CheckAndDismissClickListener implements View.OnClickListener {
    final HoleInOneApplicantDetailActivity activity;

    final CheckBox checkBox;
    final Dialog dialog;

    CheckAndDismissClickListener(HoleInOneApplicantDetailActivity activity, CheckBox checkBox, Dialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(true);
        dialog.dismiss();
    }
}
