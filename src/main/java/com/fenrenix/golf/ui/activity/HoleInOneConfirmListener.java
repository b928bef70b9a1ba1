/*
 * Confirm button of a dialog: it checks the given checkbox and then dismisses the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

class HoleInOneConfirmListener implements android.view.View.OnClickListener
{

    final HoleInOneApplicantDetailActivity activity;
    final CheckBox checkBox;
    final Dialog dialog;

    HoleInOneConfirmListener(HoleInOneApplicantDetailActivity holeinoneapplicantdetailactivity, CheckBox checkbox, Dialog dialog1)
    {
        activity = holeinoneapplicantdetailactivity;
        checkBox = checkbox;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        // The box is checked before dismissal, so by the time the dialog closes the box already
        // shows as checked.
        checkBox.setChecked(true);
        dialog.dismiss();
    }
}
