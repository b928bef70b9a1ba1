package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Confirms deleting the third player of ScoringActivity: removes index 2 and redraws the list.
 */
class RemoveItemClickListener implements View.OnClickListener {
    final DeletePlayerLongClickListener host;

    RemoveItemClickListener(DeletePlayerLongClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.playerInfos.remove(2);
        host.activity.showPlayers(host.activity.playerInfos);
    }
}
