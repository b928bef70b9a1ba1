/*
 * Handles the confirm click on the nearby-player screen. It collects the players whose checkbox is
 * ticked, rejects a choice of more than three, adds the new names to the activity's player list
 * and passes that list to the scoring screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.adapter.NearbyPlayerAdapter;

import java.util.ArrayList;

class AddPlayersClickListener implements View.OnClickListener {
   final ScoringNearbyPlayer player;

   AddPlayersClickListener(ScoringNearbyPlayer player) {
      this.player = player;
   }

   public void onClick(View view) {
      // Checked states come from a static on the adapter and are matched to players by index, so
      // both lists must be in the same order and of matching length.
      ArrayList<Boolean> checkedStates = NearbyPlayerAdapter.getCheckedStates();
      // Cleared first so each click builds the selection from scratch rather than adding to an
      // earlier one.
      this.player.pendingPlayers.clear();
      int index = 0;

      while(true) {
         if(index >= checkedStates.size()) {
            // Example: four ticked boxes give a size of 4, so only the toast is shown and nothing
            // is started.
            if(this.player.pendingPlayers.size() > 3) {
               Toast.makeText(this.player.getApplicationContext(), "添加人数不能超过三人,请重新选择!", Toast.LENGTH_SHORT).show();
            } else {
               for(index = 0; index < this.player.pendingPlayers.size(); ++index) {
                  // A name already in nearbyPlayers is skipped, so no player is passed on twice.
                  if(!this.player.nearbyPlayers.contains(((String)this.player.pendingPlayers.get(index)).toString())) {
                     this.player.nearbyPlayers.add(this.player.pendingPlayers.get(index));
                  }
               }

               Intent intent = new Intent(this.player, ScoringActivity.class);
               intent.putExtra("playerNames", this.player.nearbyPlayers);
               this.player.startActivity(intent);
               this.player.finish();
            }
            break;
         }

         if(checkedStates.get(index).booleanValue()) {
            this.player.pendingPlayers.add(this.player.players.get(index));
         }

         ++index;
      }

   }
}
