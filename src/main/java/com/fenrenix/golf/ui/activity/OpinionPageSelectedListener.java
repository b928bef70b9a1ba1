/*
 * Updates the position label as the gallery selection changes, showing a one-based index over the
 * bitmap count.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class OpinionPageSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final OpinionFeedbackActivity activity;

    OpinionPageSelectedListener(OpinionFeedbackActivity opinionfeedbackactivity)
    {
        activity = opinionfeedbackactivity;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // Selecting position 2 of 5 bitmaps shows "3/5".
        activity.positionText.setText((new StringBuilder()).append(i + 1).append("/").append(activity.galleryBitmaps.size()).toString());
    }

    public void onNothingSelected(AdapterView adapterview)
    {
    }
}
