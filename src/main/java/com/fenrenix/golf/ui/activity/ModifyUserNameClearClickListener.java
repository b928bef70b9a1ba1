package com.fenrenix.golf.ui.activity;

import android.view.View;

class ModifyUserNameClearClickListener implements View.OnClickListener {


    final ModifyUserNameActivity activity;

    ModifyUserNameClearClickListener(ModifyUserNameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.nameEdit.setText("");
    }
}
