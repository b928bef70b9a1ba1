package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * This click does nothing. The holder is only stored.
 */
class NoOpKuClickListener  implements android.view.View.OnClickListener
{
    final ScoringHolder holder;

    @Override
    public void onClick(View view)
    {
    }

    NoOpKuClickListener(ScoringHolder scoringholder)
    {
        holder = scoringholder;
    }
}
