package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomClickListener implements View.OnClickListener {

    final ScoringCustomActivity activity;

    ScoringCustomClickListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
