/*
 * Moves from adding a player to choosing one from contacts. It passes the add type, the player
 * number and the current players to the contact screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringAddPlayerContactClickListener implements View.OnClickListener {
    final ScoringAddPlayer player;

    ScoringAddPlayerContactClickListener(ScoringAddPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(player, SelectContactActivity.class);
        intent.putExtra("addType", player.addType);
        intent.putExtra("playerNum", player.playerNum);
        Bundle bundle = new Bundle();
        // currentPlayers goes in as Serializable, so the contact screen gets its own copy and not
        // this activity's list.
        bundle.putSerializable("currentPlayerInfo", player.currentPlayers);
        intent.putExtras(bundle);
        player.startActivity(intent);
        // finish() removes this screen from the back stack, so pressing back on the contact screen
        // does not return here.
        player.finish();
    }
}
