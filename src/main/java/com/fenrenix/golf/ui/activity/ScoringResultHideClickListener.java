package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringResultHideClickListener implements View.OnClickListener {
    final ScoringResultRecordActivity activity;

    ScoringResultHideClickListener(ScoringResultRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Gone, so the share image also stops taking layout space.
        this.activity.shareImage.setVisibility(View.GONE);
    }
}
