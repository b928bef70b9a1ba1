package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.fenrenix.golf.adapter.ScoringSiteAdapter;

/**
 * 球场搜索框的文字变化：按输入的关键字重新列出球场
 */
class SiteSearchTextWatcher implements TextWatcher {
	private ScoringSiteSelect siteSelect;
	private DatingGameChooseSiteActivity chooseSite;

	SiteSearchTextWatcher(ScoringSiteSelect activity) {
		this.siteSelect = activity;
	}

	SiteSearchTextWatcher(DatingGameChooseSiteActivity activity) {
		this.chooseSite = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String keyword = s.toString().trim();
		if (siteSelect != null) {
			siteSelect.siteListView.setAdapter(new ScoringSiteAdapter(siteSelect, siteSelect.searchSites(keyword)));
		} else {
			chooseSite.siteList.setAdapter(new ArrayAdapter<String>(chooseSite, android.R.layout.simple_list_item_1, chooseSite.filterSites(keyword)));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
