/*
 * When its button becomes checked, sets evaluateFilter to 1 and unchecks the unlimited and female
 * gender radios. Every change, checked or unchecked, sets isRefreshing.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CaddyUserMainActivity activity;

    CaddyUserCheckedListener(CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // This flag is set before the isChecked test, so unchecking the button also sets it.
        activity.isRefreshing = true;

        if (isChecked) {
            activity.evaluateFilter = 1;
            // 取消其他按钮的选中状态
            activity.genderUnlimitedRadio.setChecked(false);
            activity.genderFemaleRadio.setChecked(false);
        }
    }
}
