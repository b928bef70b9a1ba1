/*
 * Confirm-button handler: it dismisses the activity's confirmDialog first and then forwards the
 * same clicked view to the holder's leftListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 *  对话框确认监听器
 */
class DialogConfirmListener implements android.view.View.OnClickListener {
    final DialogHolder holder;

    DialogConfirmListener(DialogHolder dialogholder)
    {
        holder = dialogholder;
    }

    @Override
    public void onClick(View view)
    {
        holder.activity.confirmDialog.dismiss();
        holder.leftListener.onClick(view);
    }
}
