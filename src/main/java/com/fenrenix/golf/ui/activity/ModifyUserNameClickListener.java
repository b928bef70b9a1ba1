package com.fenrenix.golf.ui.activity;

import android.view.View;

class ModifyUserNameClickListener implements View.OnClickListener {
    final ModifyUserNameActivity activity;

    ModifyUserNameClickListener(ModifyUserNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the click to saveUserName; the clicked view is not used.
     */
    public void onClick(View v) {
        this.activity.saveUserName();
    }
}
