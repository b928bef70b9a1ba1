package com.fenrenix.golf.ui.activity;

import android.view.View;

class InputResultsCloseClickListener implements View.OnClickListener {

    final InputResultsActivity activity;

    InputResultsCloseClickListener(InputResultsActivity inputResultsActivity) {
        this.activity = inputResultsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();

    }
}
