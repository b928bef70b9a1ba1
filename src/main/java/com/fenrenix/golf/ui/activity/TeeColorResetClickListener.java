/*
 * Popup handler that dismisses the tee color popup, sets tee color 4 on the player in the last
 * seat of the current group and refreshes that seat's tee label.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeeColorResetClickListener implements View.OnClickListener {
    final ScoringActivity activity;

    TeeColorResetClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.teeColorPopup.dismiss();

        // groupSize picks the seat: values 1 to 3 use index groupSize minus one, and any other
        // value, such as 4, uses index 3 and teeText4; playerInfos must hold that many players.
        if (activity.groupSize == 1) {
            activity.playerInfos.get(0).setTeeColor(4);
            activity.setTeeColorView(activity.teeText1, 4);
        } else if (activity.groupSize == 2) {
            activity.playerInfos.get(1).setTeeColor(4);
            activity.setTeeColorView(activity.teeText2, 4);
        } else if (activity.groupSize == 3) {
            activity.playerInfos.get(2).setTeeColor(4);
            activity.setTeeColorView(activity.teeText3, 4);
        } else {
            activity.playerInfos.get(3).setTeeColor(4);
            activity.setTeeColorView(activity.teeText4, 4);
        }
    }
}
