/*
 * Closes InputResultsActivity when its back control is clicked, which pops it off the back stack
 * to the screen beneath.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class InputResultsBackListener implements View.OnClickListener {

    final InputResultsActivity activity;

    InputResultsBackListener(InputResultsActivity inputResultsActivity) {
        this.activity = inputResultsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();

    }
}
