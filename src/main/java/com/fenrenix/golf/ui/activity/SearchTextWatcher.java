/*
 * Drives a golf club search box: every edit reloads the site list and shows or hides the clear
 * button.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final GolfClubSearchActivity activity;

    SearchTextWatcher(GolfClubSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit with the whole text and the current search type, so typing three
        // characters triggers three loads.
        this.activity.loadSites(s.toString(), this.activity.searchType);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input, such as two spaces, count as empty, which hides
        // the clear layout.
        if (this.activity.searchInput.getText().toString().trim() != null && !this.activity.searchInput.getText().toString().trim().equals("")) {
            this.activity.clearLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearLayout.setVisibility(View.GONE);
        }
    }
}
