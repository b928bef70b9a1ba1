/*
 * Builds a swipe menu with a single item: the scoring_delete icon on a red background, 70 dp wide
 * after conversion with the activity's dpToPx.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuItem;

class TeamJoinedSwipeMenuCreator implements SwipeMenuCreator {
	
	final TeamMatchShowAlreadyJoinActivity activity;
	
	TeamJoinedSwipeMenuCreator(TeamMatchShowAlreadyJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void createMenu(SwipeMenuBuilder menu) {
		// The item is built with the application context instead of the activity.
		SwipeMenuItem item3 = new SwipeMenuItem(this.activity.getApplicationContext());
		item3.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		item3.setWidth(this.activity.dpToPx(70));
		item3.setIcon(R.drawable.scoring_delete);
		menu.addMenuItem(item3);
	}
}
