/*
 * Opens ScoringAddPlayer to replace a player. It passes the current players as
 * "currentPlayerInfo", addType "replaceplayer" and playerNum 2. Request code 2 lets the activity's
 * onActivityResult tell this result apart from others.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringReplacePlayerClickListener implements View.OnClickListener {
    final ScoringActivity activity;

    ScoringReplacePlayerClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent=new Intent(activity,ScoringAddPlayer.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentPlayerInfo",activity.playerInfos);
        intent.putExtras(bundle);
        intent.putExtra("addType", "replaceplayer");
        intent.putExtra("playerNum", 2);
        activity.startActivityForResult(intent, 2);
    }

}
