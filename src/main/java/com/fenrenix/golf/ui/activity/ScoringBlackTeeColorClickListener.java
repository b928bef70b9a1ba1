/*
 * Tee color choice in ScoringActivity's tee popup. It closes the popup, then sets tee color value
 * 1 on the player chosen by groupSize and shows it in that player's tee text.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringBlackTeeColorClickListener implements View.OnClickListener{
    final ScoringActivity activity;
    ScoringBlackTeeColorClickListener(ScoringActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.teeColorPopup.dismiss();

        // groupSize 1 to 3 selects player index 0 to 2 and teeText1 to teeText3. Any other value,
        // including 0 or 5, selects index 3 and teeText4. For example, groupSize 2 updates
        // playerInfos.get(1) and teeText2.
        if (activity.groupSize == 1) {
            activity.playerInfos.get(0).setTeeColor(1);
            activity.setTeeColorView(activity.teeText1, 1);
        } else if (activity.groupSize == 2) {
            activity.playerInfos.get(1).setTeeColor(1);
            activity.setTeeColorView(activity.teeText2, 1);
        } else if (activity.groupSize == 3) {
            activity.playerInfos.get(2).setTeeColor(1);
            activity.setTeeColorView(activity.teeText3, 1);
        } else {
            activity.playerInfos.get(3).setTeeColor(1);
            activity.setTeeColorView(activity.teeText4, 1);
        }

    }
}
