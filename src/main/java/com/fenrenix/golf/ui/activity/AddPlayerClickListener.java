/*
 * Opens the add-player screen for result with request code 2. It passes the activity's current
 * players under "currentPlayerInfo" and sets "addType" to "addplayer", so the reply arrives in the
 * activity's onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddPlayerClickListener implements View.OnClickListener {
    private final ScoringActivity activity;

    AddPlayerClickListener(final ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(activity, ScoringAddPlayer.class);
        Bundle b = new Bundle();
        b.putSerializable("currentPlayerInfo", activity.playerInfos);
        intent.putExtras(b);
        intent.putExtra("addType", "addplayer");
        activity.startActivityForResult(intent, 2);
    }
}
