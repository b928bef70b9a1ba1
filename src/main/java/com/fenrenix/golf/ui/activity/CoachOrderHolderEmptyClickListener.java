package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachOrderHolderEmptyClickListener implements View.OnClickListener
{

    CoachOrderHolderEmptyClickListener(CoachOrderHolder coachorderholder)
    {
        holder = coachorderholder;
    }

    /**
     * Clicking does nothing, and no holder state changes.
     */
    public void onClick(View view)
    {
    }

    final CoachOrderHolder holder;
}
