/*
 * A click listener with an empty body for the last-photo detail screen; it keeps the activity but
 * never uses it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringLastPhotoEmptyClickListener  implements View.OnClickListener
{

    ScoringLastPhotoEmptyClickListener(ScoringLastPhotoDetailActivity scoringlastphotodetailactivity)
    {
        activity = scoringlastphotodetailactivity;
    }

    public void onClick(View view)
    {
    }

    final ScoringLastPhotoDetailActivity activity;
}
