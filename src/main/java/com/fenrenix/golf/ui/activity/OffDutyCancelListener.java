package com.fenrenix.golf.ui.activity;

import android.view.View;

class OffDutyCancelListener implements View.OnClickListener {
    final OrderSuccessfulActivity activity;

    OffDutyCancelListener(OrderSuccessfulActivity activity) {
        this.activity = activity;
    }

    /**
     * The holiday notice only needs closing, which the dialog does itself.
     */
    @Override
    public void onClick(View v) {
    }
}
