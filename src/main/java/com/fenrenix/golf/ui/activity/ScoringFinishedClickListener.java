/*
 * Click listener held by ScoringSimpleGridListener. Its handler is empty, so a click changes
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringFinishedClickListener  implements android.view.View.OnClickListener
{
    final ScoringSimpleGridListener holder;

    @Override
    public void onClick(View view)
    {
    }

    ScoringFinishedClickListener(ScoringSimpleGridListener scoringholder)
    {
        holder = scoringholder;
    }
}
