package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the loaded courses by the typed name; nothing happens before they are loaded.
 */
class GolfClubSearchTextWatcher implements TextWatcher {
	final GolfClubListActivity activity;

	GolfClubSearchTextWatcher(GolfClubListActivity activity) {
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
		if (activity.allSites != null) {
			activity.filterByName(s.toString().trim());
		}
	}
}
