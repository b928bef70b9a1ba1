/*
 * List scroll listener for the site search: on any scroll-state change, it takes focus away from
 * the search box and hides the soft keyboard.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class ScrollHideKeyboardListener implements AbsListView.OnScrollListener {
    private final ScoringSiteSelect site;

    ScrollHideKeyboardListener(ScoringSiteSelect siteSelect) {
        site = siteSelect;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        site.searchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) site.searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports that it is active. The window
        // token comes from the search box.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(site.searchEditText.getApplicationWindowToken(), 0);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
