/*
 * Empties the name edit field of ModifyUserNameActivity on click by setting its text to an empty
 * string.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener {


    final ModifyUserNameActivity activity;

    ClearNameClickListener(ModifyUserNameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.nameEdit.setText("");
    }
}
