/*
 * Click listener whose onClick does nothing, so a view using it takes clicks without any effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final ScoringLongClickListener owner;

    NoOpClickListener(ScoringLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
