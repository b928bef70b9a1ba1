/*
 * Removes the entry at index 3 of the host activity's playerInfos and redraws the players; the
 * list needs at least four entries or remove throws.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringRemoveHoleListener implements View.OnClickListener {
    final ScoringDeletePlayerLongClickListener host;

    ScoringRemoveHoleListener(ScoringDeletePlayerLongClickListener host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.activity.playerInfos.remove(3);
        host.activity.showPlayers(host.activity.playerInfos);
    }
}
