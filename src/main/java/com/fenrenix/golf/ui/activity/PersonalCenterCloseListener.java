/*
 * Closes the caddy personal center screen when the attached view is clicked, by finishing the
 * activity it was built with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalCenterCloseListener implements View.OnClickListener
{

    final CaddyPersonalCenterActivity activity;

    PersonalCenterCloseListener(CaddyPersonalCenterActivity caddypersonalcenteractivity)
    {
        activity = caddypersonalcenteractivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
