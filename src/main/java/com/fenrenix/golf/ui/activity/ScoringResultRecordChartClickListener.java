/*
 * While hasShareFlag is true, the click only shows a no-data toast. Otherwise ScoringChartActivity
 * opens without any extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * 记分（ScoringResultRecordActivity），查看统计图按钮
 * 
 */
class ScoringResultRecordChartClickListener implements View.OnClickListener {

	ScoringResultRecordActivity activity;

	ScoringResultRecordChartClickListener(ScoringResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasShareFlag) {
			Toast.makeText(activity, "您暂时没有数据，不能观看统计图", Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(activity, ScoringChartActivity.class);
			activity.startActivity(intent);
		}
	}
}
