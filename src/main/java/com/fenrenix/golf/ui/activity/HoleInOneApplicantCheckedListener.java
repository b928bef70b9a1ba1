/*
 * Reacts to a checkbox toggle in an applicant type dialog. When the box becomes checked, it
 * records type code "02" on the activity, clears the type label and unchecks the two other boxes,
 * so only this choice stays checked.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class HoleInOneApplicantCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final HoleInOneAddApplicantActivity activity;

    final Dialog dialog;

    final CheckBox firstBox;

    final CheckBox secondBox;

    HoleInOneApplicantCheckedListener(HoleInOneAddApplicantActivity holeInOneAddApplicantActivity, CheckBox checkBox, CheckBox checkBox2, Dialog dialog) {
        this.activity = holeInOneAddApplicantActivity;
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.activity.selectedType = "02";
            this.activity.typeView.setText("");
            this.firstBox.setChecked(false);
            this.secondBox.setChecked(false);
        }
        // Runs on both check and uncheck, so any toggle closes the dialog.
        this.dialog.dismiss();
    }
}
