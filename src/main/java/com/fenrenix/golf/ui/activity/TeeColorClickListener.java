/*
 * Sets tee color 2 for one player of the scoring screen and updates that player's tee label,
 * picked by the activity's groupSize.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.TextView;

class TeeColorClickListener implements View.OnClickListener {
    final ScoringActivity activity;

    TeeColorClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextView currentTeeView;
        // The popup is dismissed first, whichever player is updated.
        activity.teeColorPopup.dismiss();

        // groupSize 1 to 3 picks player index 0 to 2; any other value, 4 included, picks index 3,
        // so playerInfos must hold that many entries.
        if (activity.groupSize == 1) {
            activity.playerInfos.get(0).setTeeColor(2);
            currentTeeView = activity.teeText1;
        } else if (activity.groupSize == 2) {
            activity.playerInfos.get(1).setTeeColor(2);
            currentTeeView = activity.teeText2;
        } else if (activity.groupSize == 3) {
            activity.playerInfos.get(2).setTeeColor(2);
            currentTeeView = activity.teeText3;
        } else {
            activity.playerInfos.get(3).setTeeColor(2);
            currentTeeView = activity.teeText4;
        }
        activity.setTeeColorView(currentTeeView, 2);
    }
}
