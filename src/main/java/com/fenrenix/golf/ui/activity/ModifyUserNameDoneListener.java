/*
 * Done button of ModifyUserNameActivity; the click delegates entirely to the activity's
 * saveUserName.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ModifyUserNameDoneListener implements View.OnClickListener {
    final ModifyUserNameActivity activity;

    ModifyUserNameDoneListener(ModifyUserNameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.saveUserName();
    }
}
