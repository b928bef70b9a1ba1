package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.ScoringPlayerGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the result of loading a match's details on the main thread. Code 1002 takes the first
 * ScoringPlayerGroup from the received list, appends the cups of its first site and its optional
 * second site to allCups, and shows the details. Code 1003 shows the received error text. Both
 * codes dismiss the wait dialog, and other codes do nothing.
 */
class CircuseeMatchDetailsHandler extends Handler {
    final CircuseeMatchDetailsActivity activity;

    CircuseeMatchDetailsHandler(CircuseeMatchDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1002: {

                activity.dismissAsyncDialog();
                List<ScoringPlayerGroup> list = new ArrayList<ScoringPlayerGroup>();
                list = (List<ScoringPlayerGroup>) msg.obj;
                // Only index 0 is read, so the list must hold at least one group.
                activity.scoringPlayerGroup = list.get(0);

                // Cups are looked up in cupMaps by site name and appended. allCups is not cleared
                // here, so a second 1002 message adds to the cups already there.
                activity.allCups.addAll(activity.scoringPlayerGroup.scoringSite.cupMaps
                        .get(activity.scoringPlayerGroup.getFirstSiteName()));

                // If there is no second site name, only the first site's cups are added.
                if (activity.scoringPlayerGroup.getSecondSiteName() != null) {
                    activity.allCups.addAll(activity.scoringPlayerGroup.scoringSite.cupMaps
                            .get(activity.scoringPlayerGroup.getSecondSiteName()));
                }

                activity.showMatchDetails(activity.scoringPlayerGroup);

                return;
            }

            case 1003: {
                String error = (String) msg.obj;
                activity.dismissAsyncDialog();
                activity.showErrorMessage(error);
                return;
            }
        }

    }
}
