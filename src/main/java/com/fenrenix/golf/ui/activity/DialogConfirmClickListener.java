/*
 * Handles a custom dialog's confirm button by dismissing the dialog held by the binder and then
 * forwarding the click to the binder's first listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogConfirmClickListener
    implements android.view.View.OnClickListener
{

    final CustomDialogButtonsBinder holder;

    DialogConfirmClickListener(CustomDialogButtonsBinder customdialogbuttonsbinder)
    {
        holder = customdialogbuttonsbinder;
    }

    @Override
    public void onClick(View view)
    {
        holder.widget.dismiss();
        holder.firstListener.onClick(view);
    }
}
