/*
 * Opens ScoringMatchCreatActivity for the tapped match: it passes the match at that position as
 * the extra "matchInfo" and records the position in selectedIndex.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ScoringMatchItemClickListener implements AdapterView.OnItemClickListener {
	final ScoringMatchActivity activity;
	
	ScoringMatchItemClickListener(ScoringMatchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		Intent intent = new Intent(this.activity, ScoringMatchCreatActivity.class);
		Bundle bundle = new Bundle();
		// The cast requires each element of matches to be Serializable; otherwise it throws
		// ClassCastException.
		bundle.putSerializable("matchInfo",
				(Serializable) this.activity.matches.get(position));
		this.activity.selectedIndex = position;
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
	}
}
