/*
 * Click listener that ignores the click; the CoachHolder passed in is only stored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class IdentityCancelClickListener   implements View.OnClickListener
{

    IdentityCancelClickListener(CoachHolder coachholder)
    {
        holder = coachholder;
    }

    public void onClick(View view)
    {
    }

    final CoachHolder holder;
}
