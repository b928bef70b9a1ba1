/*
 * Tracks the photo selected in the detail view. It stores the index, refreshes photoAdapter so
 * rows can redraw against the new index, and shows a one-based counter in the title.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScoringTopPhotoSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final ScoringTopPhotoDetailActivity activity;

    ScoringTopPhotoSelectedListener(ScoringTopPhotoDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.photoAdapter.notifyDataSetChanged();
        // Position 2 in a list of ten photos gives the title "3/10".
        activity.setTitleText((position + 1) + "/" + activity.photoList.size());
    }

    /**
     * Leaves selectedIndex unchanged when nothing is selected.
     */
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
