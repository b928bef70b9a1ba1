/*
 * Opens ScoringAddPlayer to add a player. It passes the current players under currentPlayerInfo
 * and addType "addplayer", and the result returns to ScoringActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringAddNewPlayerClickListener implements View.OnClickListener {
    final ScoringActivity activity;

    ScoringAddNewPlayerClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ScoringAddPlayer.class);
        Bundle mBundle = new Bundle();
        // putSerializable only accepts a Serializable value, so playerInfos must stay
        // Serializable.
        mBundle.putSerializable("currentPlayerInfo", this.activity.playerInfos);
        intent.putExtras(mBundle);
        intent.putExtra("addType", "addplayer");
        // Request code 2 is the value onActivityResult has to match to get the added player.
        this.activity.startActivityForResult(intent, 2);
    }
}
