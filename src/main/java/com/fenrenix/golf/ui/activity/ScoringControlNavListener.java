/*
 * Moves from the simple scoring screen to the control screen. It passes the player group, player
 * names, starting cup and source as extras, then finishes the current screen, so back does not
 * return to it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringControlNavListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringControlNavListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, ScoringControlActivity.class);

        intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
        intent.putStringArrayListExtra("nameList", activity.playerNames);
        intent.putExtra("siteCup", activity.startCup);
        intent.putExtra("from", activity.fromSource);
        activity.startActivity(intent);
        activity.finish();

    }
}
