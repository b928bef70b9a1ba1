/*
 * Reacts to a toggle on the caddy user screen by flagging a refresh. When the toggle turns on, it
 * also clears the evaluation filter and both gender radios.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CaddyUserMainActivity activity;

    CaddyUserCheckListener(CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set before the check, so unchecking also flags a refresh.
        this.activity.isRefreshing = true;
        if (isChecked) {
            this.activity.evaluateFilter = 0;
            this.activity.genderMaleRadio.setChecked(false);
            this.activity.genderFemaleRadio.setChecked(false);
        }
    }
}
