/*
 * Runs a club search when the search field's keyboard action fires, using the trimmed input and
 * the activity's current search type.
 */
package com.fenrenix.golf.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class GolfClubSearchEditorActionListener implements TextView.OnEditorActionListener {

    final GolfClubSearchActivity activity;

    GolfClubSearchEditorActionListener(GolfClubSearchActivity act) {
        activity = act;
    }

    @Override
    public boolean onEditorAction(TextView tv, int action, KeyEvent event) {
        String keywords = activity.searchInput.getText().toString()
                .trim();
        activity.loadSites(keywords, activity.searchType);
        // Returning true marks the action as handled, so the keyboard's default action does not
        // also run.
        return true;
    }
}
