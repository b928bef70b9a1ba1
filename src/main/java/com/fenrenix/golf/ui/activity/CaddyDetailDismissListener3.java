package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDetailDismissListener3 implements View.OnClickListener {
    private final CaddyDetailActivity activity;

    CaddyDetailDismissListener3(final CaddyDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        // The flag is cleared even when the dialog is not showing. Dismiss is called only while it
        // is showing.
        activity.needOrderDialog = false;
        if (activity.orderDialog.isShowing()) {
            activity.orderDialog.dismiss();
        }
    }
}
