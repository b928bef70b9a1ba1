/*
 * A click listener whose click has no effect; it only keeps the back-click listener it was built
 * with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringEmptyClickListener implements View.OnClickListener {
    final ScoringBackClickListener holder;

    ScoringEmptyClickListener(ScoringBackClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
    }
}
