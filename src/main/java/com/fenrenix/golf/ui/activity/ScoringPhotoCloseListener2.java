/*
 * Closes the scoring photo screen by finishing the activity passed in, returning to the screen
 * below it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringPhotoCloseListener2 implements View.OnClickListener
{

    final ScoringPhotoActivity activity;

    ScoringPhotoCloseListener2(ScoringPhotoActivity scoringphotoactivity)
    {
        activity = scoringphotoactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
