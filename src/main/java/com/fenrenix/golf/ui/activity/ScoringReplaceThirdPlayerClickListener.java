/*
 * The replace button for player 3 opens ScoringAddPlayer in "replaceplayer" mode with playerNum 3.
 * The result comes back on request code 2.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringReplaceThirdPlayerClickListener implements View.OnClickListener {

    final ScoringActivity activity;

    ScoringReplaceThirdPlayerClickListener(ScoringActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ScoringAddPlayer.class);
        Bundle bundle = new Bundle();
        // The whole current player list is sent, so playerInfos must be serializable.
        bundle.putSerializable("currentPlayerInfo", activity.playerInfos);
        intent.putExtras(bundle);
        intent.putExtra("addType", "replaceplayer");
        intent.putExtra("playerNum", 3);
        activity.startActivityForResult(intent, 2);

    }
}
