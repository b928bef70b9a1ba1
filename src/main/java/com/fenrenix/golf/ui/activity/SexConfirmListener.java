package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

/**
 * OK of the sex choice dialog: the sex label shows the chosen option.
 */
class SexConfirmListener implements DialogInterface.OnClickListener {
    final EditPersonalInformationActivity activity;

    SexConfirmListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sexLabel.setText(activity.sexOptions[activity.selectedSexIndex]);
    }
}
