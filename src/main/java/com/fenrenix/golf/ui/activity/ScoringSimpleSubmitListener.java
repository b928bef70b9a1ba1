/*
 * Submits the score from ScoringSimpleActivity. It first closes the popup; without a network it
 * only shows a toast. With a network it prepares the score data, sorts the players, clears the
 * saved picture URLs and starts a SubmitThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.NetworkUtils;

import java.util.Collections;

class ScoringSimpleSubmitListener implements View.OnClickListener {
   final ScoringSimpleActivity activity;

   ScoringSimpleSubmitListener(ScoringSimpleActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.popupWindow.dismiss();
      if(!NetworkUtils.isNetworkAvailable(this.activity)) {
         Toast.makeText(this.activity.getApplicationContext(), "没有可用的网络", Toast.LENGTH_LONG).show();
      } else {
         this.activity.prepareScoreData();
         // The sort runs before the thread is built from playerGroup, so SubmitThread receives
         // sortTemPlayer already ordered by PlayerComparator.
         Collections.sort(this.activity.playerGroup.sortTemPlayer, this.activity.new PlayerComparator());
         this.activity.clearSavedPictureUrls();
         Thread submitThread = this.activity.new SubmitThread(this.activity.playerGroup);
         this.activity.startThreadDialog(R.string.common_waiting_please, submitThread);
         submitThread.start();
      }
   }
}
