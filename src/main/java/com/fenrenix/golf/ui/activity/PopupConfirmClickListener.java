/*
 * Confirm button of a shared dialog: it closes the activity's confirmDialog, then forwards the
 * click to the holder's rightListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PopupConfirmClickListener implements View.OnClickListener
{

    PopupConfirmClickListener(DialogHolder dialogholder)
    {
        holder = dialogholder;
    }

    public void onClick(View view)
    {
        // The dialog is dismissed first, so the forwarded listener runs with the dialog already
        // closed.
        holder.activity.confirmDialog.dismiss();
        holder.rightListener.onClick(view);
    }

    final DialogHolder holder;
}
