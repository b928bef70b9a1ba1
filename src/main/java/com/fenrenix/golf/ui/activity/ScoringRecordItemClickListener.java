/*
 * On a list item click, takes the item at that position from the activity's shareMenuHelper, casts
 * it to ScoringListObject, and opens ScoringSummaryActivity with it under the extra key
 * "scoringListObject".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ScoringListObject;

/**
 * ListView项点击监听器
 */
class ScoringRecordItemClickListener implements AdapterView.OnItemClickListener {

		final ScoringResultRecordActivity activity;
		
		ScoringRecordItemClickListener(ScoringResultRecordActivity scoringRecord) {
			activity = scoringRecord;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The click position indexes the helper directly, so its item order must match the
			// list's rows.
			ScoringListObject scoringListObject = (ScoringListObject)activity.shareMenuHelper.getItem(position);
			Intent intent=new Intent();
			intent.setClass(activity,ScoringSummaryActivity.class);
			intent.putExtra("scoringListObject", scoringListObject);
			activity.startActivity(intent);
		}
}
