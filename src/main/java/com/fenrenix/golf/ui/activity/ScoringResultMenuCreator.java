/*
 * Builds the two-item swipe menu for each scoring record row: a share item first, then a delete
 * item. Each item is given a width of dpToPx(70), its own solid background and its own icon. The
 * order of the addMenuItem calls sets each item's position in the menu.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuItem;

class ScoringResultMenuCreator implements SwipeMenuCreator {
	final ScoringResultRecordActivity activity;

	ScoringResultMenuCreator(ScoringResultRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void createMenu(SwipeMenuBuilder menu) {
		SwipeMenuItem openItem = new SwipeMenuItem(
				activity.getApplicationContext());
		openItem.setBackground(new ColorDrawable(Color.rgb(0x00, 0xC9, 0xCE)));
		openItem.setWidth(activity.dpToPx(70));
		openItem.setIcon(R.drawable.scoring_share);
		// Only the share item sets a title color. Neither item sets any title text.
		openItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(openItem);

		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
				0x25)));
		deleteItem.setWidth(activity.dpToPx(70));
		deleteItem
				.setIcon(R.drawable.scoring_delete);
		menu.addMenuItem(deleteItem);
	}
}
