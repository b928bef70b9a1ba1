/*
 * Text watcher on ScoringSiteSelect's search field. Each edit rebuilds the list by installing a
 * new adapter over the activity.searchSites results.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrenix.golf.adapter.ScoringSiteAdapter;

/**
 * 球场搜索框的文字变化：按输入的关键字重新列出球场
 */
class ScoringSiteSearchWatcher implements TextWatcher {
	final ScoringSiteSelect activity;

	ScoringSiteSearchWatcher(ScoringSiteSelect activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The keyword is trimmed, so typing " ab " searches for "ab".
		activity.siteListView.setAdapter(new ScoringSiteAdapter(activity, activity.searchSites(s.toString().trim())));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
