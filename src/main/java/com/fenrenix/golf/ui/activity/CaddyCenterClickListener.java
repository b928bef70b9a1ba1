/*
 * Click listener bound to a CaddyPersonalCenterActivity whose onClick is empty, so taps on its
 * view do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyCenterClickListener implements View.OnClickListener{
	final CaddyPersonalCenterActivity activity;

    CaddyCenterClickListener(CaddyPersonalCenterActivity caddypersonalcenteractivity) {
        activity = caddypersonalcenteractivity;
    }
	@Override
	public void onClick(View v)
	{
	}
}
