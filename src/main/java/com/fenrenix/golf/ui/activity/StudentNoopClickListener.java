/*
 * Click handler that does nothing; the ScoringAddPlayerClickListener host it stores is never read.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentNoopClickListener implements View.OnClickListener {
    final ScoringAddPlayerClickListener host;

    StudentNoopClickListener(ScoringAddPlayerClickListener host) {
        this.host = host;
    }

    public void onClick(View v) {
    }
}
