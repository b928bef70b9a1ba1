package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookSiteSuccessfulClickListener implements View.OnClickListener {
    final BookSiteSuccessfulActivity activity;

    BookSiteSuccessfulClickListener(BookSiteSuccessfulActivity activity) {
        this.activity = activity;
    }

    /**
     * The rest-day notice only needs closing, which the dialog does itself.
     */
    @Override
    public void onClick(View v) {
    }
}
