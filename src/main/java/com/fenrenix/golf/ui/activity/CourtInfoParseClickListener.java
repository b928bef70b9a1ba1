package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;

/**
 * A button of the developer test screen ZtestActivity: nothing more than the code names is known
 * of it, so a click only logs the button's label.
 */
class CourtInfoParseClickListener implements View.OnClickListener {
    final ZtestActivity activity;

    CourtInfoParseClickListener(ZtestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("ZtestActivity", ((Button) v).getText().toString());
    }
}
