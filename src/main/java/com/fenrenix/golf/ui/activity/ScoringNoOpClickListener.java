/*
 * Click listener owned by the add-player listener whose onClick does nothing, so clicks on its
 * view have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringNoOpClickListener implements View.OnClickListener {
    final ScoringAddPlayerClickListener owner;

    ScoringNoOpClickListener(ScoringAddPlayerClickListener holder) {
        owner = holder;
    }

    public void onClick(View view) {
    }
}
