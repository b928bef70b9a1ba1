/*
 * Keeps a photo viewer in step with the current selection: it records the selected index, redraws
 * the adapter, and shows the position in the title.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScoringPhotoSelectListener implements android.widget.AdapterView.OnItemSelectedListener
{

    final ScoringLastPhotoDetailActivity activity;

    ScoringPhotoSelectListener(ScoringLastPhotoDetailActivity scoringlastphotodetailactivity)
    {
        activity = scoringlastphotodetailactivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        activity.currentIndex = i;
        activity.photoAdapter.notifyDataSetChanged();
        // The title is 1-based: selecting index 0 of 5 photos shows "1/5".
        activity.setTitleText(i + 1 + "/" + activity.lastPhotos.size());
    }

    /**
     * When nothing is selected, the index and title stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
