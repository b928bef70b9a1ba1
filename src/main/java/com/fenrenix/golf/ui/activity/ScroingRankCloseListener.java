/*
 * Closes the ranking screen by finishing ScroingRankActivity when the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScroingRankCloseListener implements View.OnClickListener {
    final ScroingRankActivity activity;

    ScroingRankCloseListener(ScroingRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
