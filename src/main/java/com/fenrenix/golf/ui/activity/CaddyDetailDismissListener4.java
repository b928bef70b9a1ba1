package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDetailDismissListener4 implements View.OnClickListener {
    final CaddyDetailActivity activity;

    CaddyDetailDismissListener4(CaddyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // holeInOneDialog must be non-null when this is clicked.
        this.activity.holeInOneDialog.dismiss();
    }
}
