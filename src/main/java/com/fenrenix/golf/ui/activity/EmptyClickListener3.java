package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Click handler that does nothing; the activity reference is stored but never read.
 */
class EmptyClickListener3 implements View.OnClickListener {
    final BookSiteMapActivity activity;

    EmptyClickListener3(BookSiteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
