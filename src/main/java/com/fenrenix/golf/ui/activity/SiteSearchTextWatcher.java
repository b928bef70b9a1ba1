/*
 * Re-filters the site picker whenever the search text changes: afterTextChanged asks the
 * activity's filterSites for matches, stores them in matchedSites and shows them in a fresh
 * one-line list adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

/**
 * Shows only the sites whose name contains the typed text.
 */
class SiteSearchTextWatcher implements TextWatcher {
	final DatingGameChooseSiteActivity activity;

	SiteSearchTextWatcher(DatingGameChooseSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Leading and trailing spaces are dropped before the text is filtered.
		activity.matchedSites = activity.filterSites(s.toString().trim());
		activity.siteList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				activity.matchedSites));
	}
}
