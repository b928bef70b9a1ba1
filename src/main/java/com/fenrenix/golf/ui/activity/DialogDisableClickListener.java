package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class DialogDisableClickListener implements DialogInterface.OnClickListener {
    final BaseDateSetListener host;

    DialogDisableClickListener(BaseDateSetListener baseDateSetListener) {
        this.host = baseDateSetListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Any button of this dialog clears flag on the host's activity.
        this.host.activity.flag = false;
    }
}
