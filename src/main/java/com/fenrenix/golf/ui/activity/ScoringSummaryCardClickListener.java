/*
 * In list mode the saved card opens: ScoringCardActivity when the card has a site id,
 * ScoringCardOldActivity otherwise. Outside list mode, a pending picture is first added to the
 * group's picName. ScoringCardActivity then opens with isCustom and the group, and waits for
 * request code 10005.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSummaryCardClickListener implements View.OnClickListener {
   final ScoringSummaryActivity activity;

   ScoringSummaryCardClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(this.activity.isListMode) {
         Intent intent;
         // A site id of the string "null" or of "" opens the old-style card.
         if(!this.activity.scoringCard.getSiteid().equals("null") && !this.activity.scoringCard.getSiteid().equals("")) {
            intent = new Intent(this.activity, ScoringCardActivity.class);
         } else {
            intent = new Intent(this.activity, ScoringCardOldActivity.class);
         }

         intent.putExtra("scoringListObject", this.activity.scoringCard);
         this.activity.startActivity(intent);
      } else {
         Intent intent = new Intent(this.activity, ScoringCardActivity.class);
         if(this.activity.pendingPic != null && this.activity.pendingPic.length() > 0) {
            String picName = this.activity.playerGroup.getPicName();
            String pendingPic = this.activity.pendingPic;
            // The match is by substring: with picName "a.jpg,b.jpg", the pending "b.jpg" is found
            // and nothing changes, while "c.jpg" gives "a.jpg,b.jpg,c.jpg".
            if(picName.indexOf(pendingPic) == -1) {
               String joinedPicName = this.activity.playerGroup.getPicName() + "," + this.activity.pendingPic;
               this.activity.playerGroup.setPicName(joinedPicName);
            }
         }

         intent.putExtra("isCustom", this.activity.isCustom);
         intent.putExtra("ScoringPlayerGroup", this.activity.playerGroup);
         this.activity.startActivityForResult(intent, 10005);
      }

   }
}
