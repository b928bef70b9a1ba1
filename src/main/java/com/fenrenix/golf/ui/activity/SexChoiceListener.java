package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

/**
 * A row of the sex choice dialog: remembers the chosen index until the dialog is confirmed.
 */
class SexChoiceListener implements DialogInterface.OnClickListener {
    final EditPersonalInformationActivity activity;

    SexChoiceListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedSexIndex = which;
    }
}
