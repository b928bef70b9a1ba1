/*
 * Clears focus from the search field and hides the soft keyboard whenever the book-site list
 * changes scroll state, so starting a scroll dismisses the input; per-frame scroll callbacks do
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class BookSiteScrollListener implements AbsListView.OnScrollListener {
    final BookSiteListActivity activity;

    BookSiteScrollListener(BookSiteListActivity bookSiteListActivity) {
        this.activity = bookSiteListActivity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.activity.searchEditText.clearFocus();
        InputMethodManager im = (InputMethodManager) this.activity.searchEditText.getContext().getSystemService("input_method");
        // The field's window token tells the input method which window's keyboard to close.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(this.activity.searchEditText.getApplicationWindowToken(), 0);
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
