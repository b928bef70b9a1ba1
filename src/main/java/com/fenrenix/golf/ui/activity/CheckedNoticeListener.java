/*
 * Handles one option in a certificate-type choice dialog. When it becomes checked, it stores type
 * code "03" and its label on the activity and unchecks the two other boxes passed in. The dialog
 * is dismissed on every change, checked or not.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckedNoticeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final HoleInOneApplicantDetailActivity activity;
    final CheckBox checkBox;
    final CheckBox checkBox1;
    final Dialog dialog;

    CheckedNoticeListener(HoleInOneApplicantDetailActivity activity, CheckBox checkBox, CheckBox checkBox1, Dialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.checkBox1 = checkBox1;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.certType = "03";
            activity.certTypeView.setText("护照");
            checkBox.setChecked(false);
            checkBox1.setChecked(false);

        }
        dialog.dismiss();
    }
}
