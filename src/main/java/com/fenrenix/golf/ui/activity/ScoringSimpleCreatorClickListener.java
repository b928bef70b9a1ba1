/*
 * Only the group's creator can go on from the simple scoring screen to site-type selection. The
 * source screen and the player group are passed along, and taps by other players are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSimpleCreatorClickListener implements View.OnClickListener
{

    final ScoringSimpleActivity activity;

	ScoringSimpleCreatorClickListener(ScoringSimpleActivity scoringsimpleactivity)
    {
        activity = scoringsimpleactivity;
    }
	
    @Override
	public void onClick(View v)
    {
        if(activity.playerGroup.isCreator())
        {
            Intent intent = new Intent(activity, com.fenrenix.golf.ui.activity.ScoringSelectSiteType.class);
            intent.putExtra("from", activity.fromSource);
            // The group travels as an Intent extra, so its type must be Serializable or
            // Parcelable.
            intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
            activity.startActivity(intent);
        }
    }
}
