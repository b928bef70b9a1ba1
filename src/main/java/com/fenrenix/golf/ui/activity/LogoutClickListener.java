/*
 * Opens a logout confirmation dialog on the owning settings activity when the bound view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class LogoutClickListener implements View.OnClickListener {
    final MySetActivity activity;

    /**
     * Keeps the settings activity so onClick can show the dialog through it and read its
     * resources.
     */
    LogoutClickListener(MySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Confirmation dialog with an empty title. Confirm runs LogoutConfirmClickListener and cancel
        // runs EmptyClickListener.
        activity.showCustomDialog(
                activity,
                "",
                activity.getResources().getString(
                        R.string.moreDialogMessageStr),
                "确定",
                "取消",
                new LogoutConfirmClickListener(this),
                new EmptyClickListener(this));

    }
}
