/*
 * Starts a city-limited POI search each time the club search text changes, and hides the result
 * list when the text is cleared. Before each search it sets defaultClub to a club named after the
 * typed text, with an empty detail.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.fenrenix.golf.entity.Club;

class SearchClubTextWatcher implements TextWatcher {
    final SearchClubActivity activity;

    SearchClubTextWatcher(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke that leaves text behind issues a fresh search.
        if (s.length() <= 0) {
            activity.resultList.setVisibility(View.GONE);
        } else {
            activity.defaultClub = new Club();
            activity.defaultClub.setName(s.toString());
            activity.defaultClub.setDetail("");
            // pageNum(0) requests the first page; Baidu search results come back asynchronously
            // through its listener, not here.
            activity.poiSearch
                    .searchInCity((new PoiCitySearchOption()).city(
                            activity.city).keyword(s.toString()).pageNum(0));
        }
    }
}
