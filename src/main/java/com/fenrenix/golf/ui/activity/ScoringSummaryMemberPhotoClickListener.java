/*
 * Click handler that opens MemberToTakePicActivity from ScoringSummaryActivity and waits for its
 * result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSummaryMemberPhotoClickListener implements View.OnClickListener
{

    final ScoringSummaryActivity activity;

    ScoringSummaryMemberPhotoClickListener(ScoringSummaryActivity scoringsummaryactivity)
    {
        activity = scoringsummaryactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        // ScoringSummaryPhotoItemClickListener opens the same screen with the same code 2201, so
        // both routes reach one result branch.
        intent.setClass(activity, MemberToTakePicActivity.class);
        // 2201 is the request code that onActivityResult sees for this picture screen.
        activity.startActivityForResult(intent, 2201);
    }
}
