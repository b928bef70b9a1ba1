/*
 * Tracks which photo is selected in the detail view and has the thumbnail strip redraw to match.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScoringPhotoItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final ScoringPhotoDetailActivity activity;
    ScoringPhotoItemSelectedListener(ScoringPhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        activity.currentPosition = position;
        // currentPosition is set before notifyDataSetChanged, so the thumbnail adapter redraws
        // against the new index.
        activity.thumbnailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
