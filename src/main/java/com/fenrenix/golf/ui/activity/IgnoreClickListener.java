/*
 * Click handler whose onClick leaves every field and view unchanged, so the click has no visible
 * effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class IgnoreClickListener implements View.OnClickListener {
    private final ScoringLongClickListener2 owner;

    IgnoreClickListener(ScoringLongClickListener2 actv) {
        owner = actv;
    }

    @Override
    public void onClick(View v) {
    }
}
