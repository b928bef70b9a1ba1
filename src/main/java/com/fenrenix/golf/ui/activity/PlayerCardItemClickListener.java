/*
 * Handles taps on the scoring card grid. For a room game it first restarts and rebinds the socket
 * service when the connection is down or a save is pending. For any cell past the first row it
 * works out the player, hole and row from the position, highlights the tapped cell, and opens the
 * tee-column and scoring popups placed relative to it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.SiteCup;

class PlayerCardItemClickListener implements AdapterView.OnItemClickListener {
   final ScoringSimpleActivity activity;

   PlayerCardItemClickListener(ScoringSimpleActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      System.out.println(this.activity.socketService.isConnected());
      if(this.activity.playerGroup.getRoomId() != null) {
         if(!this.activity.socketService.isConnected()) {
            // A dropped connection marks the game as needing a save, and that flag triggers the
            // restart below.
            this.activity.needSaveOnExit = true;
         }

         if(this.activity.needSaveOnExit) {
            this.activity.startService(this.activity.socketIntent);
            // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not
            // already running.
            this.activity.bindService(this.activity.socketIntent, this.activity.serviceConnection, 1);
         }
      }

      // The first row of cells holds the holes; player cells start after it
      if(position >= this.activity.siteCount * 9) {
         // The previously selected cell is set back to gray before the new cell turns orange.
         if(this.activity.rootLayout != null) {
            this.activity.rootLayout.setBackgroundResource(R.drawable.scoring_cardbg_gray);
         }

         // Each row holds siteCount*9 cells. With siteCount 2 (18 per row), position 40 gives row
         // 40/18 = 2, which is player index 1, and cup index 40 % 18 = 4.
         this.activity.placeholderPlayer = (ScoringPlayer)this.activity.playerGroup.getScoringPlayers().get(position / (this.activity.siteCount * 9) - 1);
         this.activity.currentTextView = (TextView)view.findViewById(R.id.e1);
         this.activity.rootLayout = (RelativeLayout)view.findViewById(R.id.r1);
         this.activity.rootLayout.setBackgroundResource(R.drawable.scoring_cardbg_orange);
         this.activity.currentCup = (SiteCup)this.activity.cupList.get(position % (this.activity.siteCount * 9));
         this.activity.layoutIndex = position / (this.activity.siteCount * 9);
         // The cup number sets maxPlayers: "3" gives 3, "4" gives 4, and any other value gives 5.
         if(this.activity.currentCup.getCupNum().equals("3")) {
            this.activity.maxPlayers = 3;
         } else if(this.activity.currentCup.getCupNum().equals("4")) {
            this.activity.maxPlayers = 4;
         } else {
            this.activity.maxPlayers = 5;
         }

         this.activity.startCup = (SiteCup)this.activity.cupList.get(position % (this.activity.siteCount * 9));
         this.activity.showPlayerTeeWindow();
         // Gravity 0 with zero offsets places the tee column at the top-left of the window.
         this.activity.teeColumnPopup.showAtLocation(view, 0, 0, 0);
         this.activity.showScoringWindow();
         PopupWindow scoringWindow = this.activity.scoringWindowPopup;
         // The upward offset grows by 70 dp per row. Row 1 is lifted by 140 dp and row 3 by 280
         // dp.
         scoringWindow.showAsDropDown(view, 0, -this.activity.dpToPx(this.activity, (this.activity.layoutIndex - 1) * 70 + 140));
         // The anchor view and the same offset are stored on the activity for later use.
         this.activity.popupAnchorView = view;
         this.activity.popupYOffset = -this.activity.dpToPx(this.activity, (this.activity.layoutIndex - 1) * 70 + 140);
      }

   }
}
