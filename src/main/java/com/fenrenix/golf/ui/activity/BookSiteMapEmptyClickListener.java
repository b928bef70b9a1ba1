/*
 * Click handler whose onClick does nothing; setting it on a view still makes that view clickable.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookSiteMapEmptyClickListener implements View.OnClickListener {
    final BookSiteMapActivity activity;

    BookSiteMapEmptyClickListener(BookSiteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
