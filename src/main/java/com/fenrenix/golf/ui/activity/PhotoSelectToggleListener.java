/*
 * Toggles the photo list between viewing and selecting, with the clicked button's own label
 * serving as the state.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

class PhotoSelectToggleListener
    implements android.view.View.OnClickListener
{
    final ScoringMorePhotoActivity activity;

    PhotoSelectToggleListener(ScoringMorePhotoActivity scoringmorephotoactivity)
    {
        activity = scoringmorephotoactivity;
    }

    public void onClick(View view)
    {
        Button button = (Button)view;
        // The label is the only record of the mode, so any label other than this literal takes the
        // else branch and ends edit mode.
        if (button.getText().toString().equals("\u9009\u62E9"))
        {
            // The adapter is set to the new mode and then notified so its rows redraw, and the
            // manage bar is shown.
            activity.photoAdapter.setEditMode(true);
            button.setText("\u53D6\u6D88");
            activity.photoAdapter.notifyDataSetChanged();
            activity.managePhotoLayout.setVisibility(View.VISIBLE);
            return;
        } else
        {
            activity.photoAdapter.setEditMode(false);
            button.setText("\u9009\u62E9");
            activity.photoAdapter.notifyDataSetChanged();
            activity.managePhotoLayout.setVisibility(View.GONE);
            // Leaving edit mode also turns the top and delete buttons back to #c5c5c5.
            activity.topPhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
            activity.deletePhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
            return;
        }
    }
}
