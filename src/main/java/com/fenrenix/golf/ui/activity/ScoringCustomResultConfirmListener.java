/*
 * Confirms the custom scoring result. It prepares the group's par names and scores, sorts the
 * temporary player list, closes the menu popup and makes the window opaque again. It then opens
 * ScoringCardActivity in custom mode with the whole group.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.fenrenix.golf.entity.ScoringPlayer;

import java.util.Collections;

class ScoringCustomResultConfirmListener implements View.OnClickListener {
    final ScoringCustomActivity activity;

    ScoringCustomResultConfirmListener(ScoringCustomActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        // Par names are split and missing scores are filled before the group is sent, so the card
        // receives complete values.
        activity.splitParNames(activity.scoringGroup.parMap);
        activity.fillMissingScores();
        // Only sortTemPlayer is sorted here, using the activity's PlayerHoleComparator.
        Collections.sort(activity.scoringGroup.sortTemPlayer, activity.new PlayerHoleComparator());

        for (int i = 0; i < activity.scoringGroup.getScoringPlayers().size(); i++) {
            for (int j = 0; j < ((ScoringPlayer) activity.scoringGroup.getScoringPlayers().get(i)).values.size(); j++) {
            }
        }

        activity.menuPopup.dismiss();
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // An alpha of 1 makes the window fully opaque again once the popup is gone.
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
        activity.restoreSavedPicUrls();
        Intent localIntent = new Intent(activity, ScoringCardActivity.class);
        localIntent.putExtra("isCustom", true);
        // putExtra needs ScoringPlayerGroup to be Serializable or Parcelable.
        localIntent.putExtra("ScoringPlayerGroup", activity.scoringGroup);
        // Request code 1008 identifies this return in onActivityResult.
        activity.startActivityForResult(localIntent, 1008);
    }
}
