/*
 * Marks the photo at the current position as the cover by copying its URL into photoPath, then
 * shows a confirmation toast and closes the popup window.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

class CoverSetClickListener
    implements android.view.View.OnClickListener
{
    final ScoringShowPhotoActivity activity;

    CoverSetClickListener(ScoringShowPhotoActivity scoringshowphotoactivity)
    {
        activity = scoringshowphotoactivity;
    }

    public void onClick(View view)
    {
        // photoPosition must be a valid index into photoUrls, and the entry is cast to String.
        activity.photoPath = (String)activity.photoUrls.get(activity.photoPosition);
        Toast.makeText(activity, "\u5C01\u9762\u8BBE\u7F6E\u5B8C\u6210", Toast.LENGTH_SHORT).show();
        activity.popupWindow.dismiss();
    }
}
