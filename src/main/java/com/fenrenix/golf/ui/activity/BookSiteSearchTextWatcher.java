/*
 * Drives BookSiteListActivity's search box: each edit shows or hides the clear button, then
 * reloads the site list with the trimmed query.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BookSiteSearchTextWatcher implements TextWatcher {

    final BookSiteListActivity activity;

    BookSiteSearchTextWatcher(BookSiteListActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility follows the untrimmed length, so text made only of spaces still shows the
        // clear button while loadSites receives an empty string.
        if (s.length() > 0) {
            activity.clearSearchView.setVisibility(View.VISIBLE);
        } else {
            activity.clearSearchView.setVisibility(View.GONE);
        }
    }

    public void afterTextChanged(Editable s) {
        activity.loadSites(s.toString().trim());
    }
}
