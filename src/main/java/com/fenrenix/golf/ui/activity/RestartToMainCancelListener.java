/*
 * A cancel listener with an empty body; it keeps the logout holder but never reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RestartToMainCancelListener   implements View.OnClickListener
{

    RestartToMainCancelListener(LogoutHolder logoutholder)
    {
        holder = logoutholder;
    }

    public void onClick(View view)
    {
    }

    final LogoutHolder holder;
}
