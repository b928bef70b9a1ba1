/*
 * Places a call to the hotline by reaching the activity through the CallNumberClickListener that
 * owns this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ButtonClickListener
    implements android.view.View.OnClickListener
{
    final CallNumberClickListener owner;

    ButtonClickListener(CallNumberClickListener callnumberclicklistener)
    {
        owner = callnumberclicklistener;
    }

    public void onClick(View view)
    {
        owner.activity.callHotPhone();
    }
}
