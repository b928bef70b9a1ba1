/*
 * Item click handler for ScoringSiteSelect's site list. The clicked row's ScoringSite supplies the
 * name returned to the caller.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ScoringSite;

/**
 * 球场列表点击：把选中的球场名以 "sitename" 返回给调用的界面
 */
class ScoringSiteItemClickListener implements AdapterView.OnItemClickListener {
	final ScoringSiteSelect activity;

	ScoringSiteItemClickListener(ScoringSiteSelect activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must supply ScoringSite items, or this cast throws ClassCastException.
		ScoringSite site = (ScoringSite) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.putExtra("sitename", site.getName());
		activity.setResult(Activity.RESULT_OK, intent);
		// finish comes after setResult, so the caller's onActivityResult receives RESULT_OK with
		// the extra.
		activity.finish();
	}
}
