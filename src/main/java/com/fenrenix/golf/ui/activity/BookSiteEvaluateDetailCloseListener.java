/*
 * Closes the evaluation detail screen by finishing the owning activity when the bound view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookSiteEvaluateDetailCloseListener implements View.OnClickListener {

    final BookSiteEvaluateDetailActivity activity;

    BookSiteEvaluateDetailCloseListener(BookSiteEvaluateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
