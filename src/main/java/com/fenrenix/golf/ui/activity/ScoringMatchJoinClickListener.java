/*
 * When a match row is tapped, a match the user created opens the scoring screen at once with the
 * match id and name. Any other match opens the password dialog instead. The match is read from the
 * adapter's list at the position stored when the listener was made, so that index must still exist
 * in the list when the click arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.ScoringMatch;

class ScoringMatchJoinClickListener implements View.OnClickListener {
   final ScoringMatchActivity.MatchAdapter adapter;
   final int position;

   ScoringMatchJoinClickListener(ScoringMatchActivity.MatchAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View view) {
      // A getIs_creator() value of exactly 1 counts as the creator; any other value, including 0,
      // takes the password path.
      if(((ScoringMatch)this.adapter.matches.get(this.position)).getIs_creator() == 1) {
         Intent intent = new Intent(this.adapter.activity, ScoringActivity.class);
         intent.putExtra("ScoringMatchId", ((ScoringMatch)this.adapter.matches.get(this.position)).getId());
         intent.putExtra("ScoringMatchName", ((ScoringMatch)this.adapter.matches.get(this.position)).getName());
         // An existing ScoringActivity is reused and the activities above it are closed.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         this.adapter.activity.startActivity(intent);
         // The match list is closed, so going back from the scoring screen does not return to it.
         this.adapter.activity.finish();
      } else {
         ScoringMatchActivity matchActivity = this.adapter.activity;
         ScoringMatch match = (ScoringMatch)this.adapter.matches.get(this.position);
         // The dialog is built for this match before the next line shows it, so show() must come
         // after showPasswordDialog.
         matchActivity.showPasswordDialog(match);
         this.adapter.activity.passwordDialog.show();
         // The activity's handler receives message 1 100 ms after the dialog is shown.
         this.adapter.activity.handler.sendEmptyMessageDelayed(1, 100L);
      }
   }
}
