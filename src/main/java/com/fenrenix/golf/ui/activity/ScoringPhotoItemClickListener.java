/*
 * Handles taps in ScoringActivity's photo grid. A position at or past the end of topPhotoList,
 * such as position 3 with three photos, opens MemberToTakePicActivity with request code 2201. A
 * lower position opens ScoringTopPhotoDetailActivity with the whole list and the tapped index,
 * using request code 122.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 *  照片Item被点击
 */
class ScoringPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final ScoringActivity activity;

    ScoringPhotoItemClickListener(ScoringActivity scoringactivity)
    {
        activity = scoringactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = null;
        if(i >= activity.topPhotoList.size())
        {
            intent = new Intent();
            intent.setClass(activity, MemberToTakePicActivity.class);
            activity.startActivityForResult(intent, 2201);
        } else
        {
            intent = new Intent(activity, ScoringTopPhotoDetailActivity.class);
            // This prints the photo list to standard output.
            System.out.println((new StringBuilder("--")).append(activity.topPhotoList).toString());
            intent.putStringArrayListExtra("topPhotoList", activity.topPhotoList);
            intent.putExtra("position", i);
            activity.startActivityForResult(intent, 122);
        }
    }
}
