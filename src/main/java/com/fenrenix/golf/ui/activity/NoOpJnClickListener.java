package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * This click does nothing. The holder is only stored.
 */
class NoOpJnClickListener  implements android.view.View.OnClickListener
{
    final LoginHolder holder;

    @Override
    public void onClick(View view)
    {
    }

    NoOpJnClickListener(LoginHolder loginholder)
    {
        holder = loginholder;
    }
}
