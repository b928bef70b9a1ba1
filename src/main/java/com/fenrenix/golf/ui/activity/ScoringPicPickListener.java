/*
 * Returns the tapped grid position to the calling activity as an OK result and closes the picker.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ScoringPicPickListener implements android.widget.AdapterView.OnItemClickListener
{

    final ScoringMatchTakePicActivity activity;

    ScoringPicPickListener(ScoringMatchTakePicActivity scoringmatchtakepicactivity)
    {
        activity = scoringmatchtakepicactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent();
        // The result carries ButtonType "FROM_DEFAULT" and image_num as the zero-based position,
        // so tapping the third cell sends 2.
        intent.putExtra("ButtonType", "FROM_DEFAULT");
        intent.putExtra("image_num", i);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
