/*
 * Starts the caddy registration submission on click, with all of the work done by the activity's
 * submitRegister method.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyNewRegisterClickListener
    implements android.view.View.OnClickListener
{
    final CaddyNewRegisterActivity activity;

    CaddyNewRegisterClickListener(CaddyNewRegisterActivity caddynewregisteractivity)
    {
        activity = caddynewregisteractivity;
    }

    public void onClick(View view)
    {
        activity.submitRegister();
    }
}
