/*
 * Cancel handler that holds a LoginLogoutClickListener; its onClick is empty, so a click changes
 * nothing here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpCancelClickListener  implements android.view.View.OnClickListener
{
    final LoginLogoutClickListener holder;

    @Override
    public void onClick(View view)
    {
    }

    NoOpCancelClickListener(LoginLogoutClickListener loginholder)
    {
        holder = loginholder;
    }
}
