package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.entity.PlayerInfo;

/**
 * Tee option 5 closes the popup, gives one player tee color 5, and redraws that player's tee
 * label. groupSize picks the player: for example, 2 gives playerInfos index 1 and teeText2. Any
 * value other than 1, 2 or 3 falls through to index 3 and teeText4.
 */
class ScoringRedTeeColorListener implements android.view.View.OnClickListener
{

    final ScoringActivity activity;

    ScoringRedTeeColorListener(ScoringActivity scoringactivity)
    {
        activity = scoringactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.teeColorPopup.dismiss();
        ScoringActivity scoringactivity;
        TextView textview;
        if(activity.groupSize == 1)
        {
            ((PlayerInfo)activity.playerInfos.get(0)).setTeeColor(5);
            scoringactivity = activity;
            textview = scoringactivity.teeText1;
        } else
        if(activity.groupSize == 2)
        {
            ((PlayerInfo)activity.playerInfos.get(1)).setTeeColor(5);
            scoringactivity = activity;
            textview = scoringactivity.teeText2;
        } else
        if(activity.groupSize == 3)
        {
            ((PlayerInfo)activity.playerInfos.get(2)).setTeeColor(5);
            scoringactivity = activity;
            textview = scoringactivity.teeText3;
        } else
        {
            ((PlayerInfo)activity.playerInfos.get(3)).setTeeColor(5);
            scoringactivity = activity;
            textview = scoringactivity.teeText4;
        }
        // The label is given the same code 5 that was just stored, so the label and the player
        // data agree.
        scoringactivity.setTeeColorView(textview, 5);
    }
}
