/*
 * Item click handler for ScoringSummaryActivity's photo grid. Indexes inside lastPhotos open
 * ScoringLastPhotoDetailActivity, and any higher index opens MemberToTakePicActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ScoringSummaryPhotoItemClickListener implements AdapterView.OnItemClickListener {
     final ScoringSummaryActivity activity;

     ScoringSummaryPhotoItemClickListener(ScoringSummaryActivity scoringsummaryactivity) {
    	activity = scoringsummaryactivity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // With 3 entries in lastPhotos, indexes 0 to 2 open the detail screen, and index 3 or
        // above opens MemberToTakePicActivity under request code 2201.
        if (index >= activity.lastPhotos.size()) {
           Intent intent = new Intent();
           intent.setClass(activity, MemberToTakePicActivity.class);
           activity.startActivityForResult(intent,2201);
       } else {
           Intent intent = new Intent(activity, ScoringLastPhotoDetailActivity.class);
           intent.putStringArrayListExtra("photoLastPhoto", activity.lastPhotos);
           intent.putStringArrayListExtra("photoAllPhoto", activity.allPhotos);
           intent.putExtra("roomId", activity.playerGroup.getRoomId());
           // In this branch the index is always below lastPhotos.size().
           intent.putExtra("position", index);
           // Request code 10007 lets onActivityResult tell this result apart from 2201.
           activity.startActivityForResult(intent, 10007);
       }
	}
}
