/*
 * Click listener that does nothing; it keeps the outer ScoringCustomLeftClickListener but never
 * reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomLeftNoOpClickListener implements View.OnClickListener {
    final ScoringCustomLeftClickListener outer;

    ScoringCustomLeftNoOpClickListener(ScoringCustomLeftClickListener leftClickListener) {
        this.outer = leftClickListener;
    }

    public void onClick(View v) {
    }
}
