/*
 * Supplies a click listener whose onClick takes no action; it keeps the
 * ScoringAddPlayerItemClickListener it was built with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ContentEmptyClickListener implements View.OnClickListener {
    final ScoringAddPlayerItemClickListener fragment;

    ContentEmptyClickListener(ScoringAddPlayerItemClickListener fragment) {
        this.fragment = fragment;
    }

        public void onClick(View view) {
        }
}
