/*
 * Opens the scoring photo screen from the scoring main screen with a plain intent carrying no
 * extras, without finishing the main screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringPhotoClickListener implements View.OnClickListener
{

    final ScoringMainActivity activity;

    ScoringPhotoClickListener(ScoringMainActivity scoringmainactivity)
    {
        activity = scoringmainactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ScoringPhotoActivity.class);
        activity.startActivity(intent);
    }
}
