/*
 * Rebuilds the city list each time the search text changes. Both city sources are filtered by the
 * new text and merged into a sectioned list. A fresh CityListAdapter for that list is then set on
 * the list view.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrenix.golf.adapter.CityListAdapter;

import java.util.ArrayList;

/**
 * 搜索中的监听器
 */
class CitySearchWatcher implements TextWatcher {

    final ChooseCityActivity activity;

    CitySearchWatcher(ChooseCityActivity activity) {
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
        // Only afterTextChanged does any work, so every edit, including clearing the box, triggers
        // a full rebuild from the whole text.
        String input = s.toString();
        activity.sectionData = new ArrayList<>();
        // hotCities is filtered from allCities and searchResults from internationalCities, and
        // both fields are overwritten on the activity for later use.
        activity.hotCities = activity.filterCities(input, activity.allCities);
        activity.searchResults = activity.filterCities(input, activity.internationalCities);
        activity.sectionData = activity.buildDisplayList(activity.hotCities, activity.searchResults);
        // A new adapter is created on every keystroke instead of updating the old one.
        activity.cityListAdapter = new CityListAdapter(activity, activity.sectionData);
        activity.sectionListView.setAdapter(activity.cityListAdapter);
    }
}
