/*
 * Keeps the ScoringDeletePlayerLongClickListener it is given, though the empty onClick never reads
 * that reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The click does nothing in this listener.
 */
class ScoringDeletePlayerCancelListener implements View.OnClickListener {
   final ScoringDeletePlayerLongClickListener listener;

   ScoringDeletePlayerCancelListener(ScoringDeletePlayerLongClickListener listener) {
      this.listener = listener;
   }

   public void onClick(View view) {
   }
}
