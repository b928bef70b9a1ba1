package com.fenrenix.golf.ui.activity;

import android.view.View;

// Focus listener that passes the search box focus state to the activity.
class BookSiteListFocusListener implements View.OnFocusChangeListener {
    final BookSiteListActivity activity;

    BookSiteListFocusListener(BookSiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.setSearchFocus(hasFocus);
    }
}
