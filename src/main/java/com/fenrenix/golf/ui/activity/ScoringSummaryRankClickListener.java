/*
 * Opens the ranking screen for a score card. It passes the card id and site id, plus the site name
 * and time read from the visible views.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class ScoringSummaryRankClickListener implements View.OnClickListener{

	final ScoringSummaryActivity activity;
	
	ScoringSummaryRankClickListener(ScoringSummaryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// A site id that is empty or the literal text "null" marks a custom course. Such cards get
		// a long toast saying they cannot join the ranking, and no screen opens.
		if(TextUtils.isEmpty(activity.scoringCard.getSiteid()) || "null".equals(activity.scoringCard.getSiteid())){
			Toast.makeText(activity, "对不起，自定义球场成绩暂不能进入排行榜", Toast.LENGTH_LONG).show();
			return;
		}
		
		Intent i =  new Intent(activity,ScroingRankActivity.class);
		i.putExtra("scoringCardId", activity.scoringCard.get_id());
		i.putExtra("name", activity.siteNameView.getText().toString());
		i.putExtra("siteid", activity.scoringCard.getSiteid());
		i.putExtra("time", activity.timeView.getText().toString());
		activity.startActivity(i);
	}

}
