/*
 * Builds the swipe menu for hole-in-one list rows with a single delete item: a red background, a
 * width of 70 passed through dpToPx, and the delete icon.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuItem;

class HoleInOneMenuCreator implements SwipeMenuCreator {
	
	final HoleInOneActivity activity;

	HoleInOneMenuCreator(HoleInOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void createMenu(SwipeMenuBuilder menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
		// RGB 249, 63, 37 is a strong red-orange.
		deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		deleteItem.setWidth(activity.dpToPx(70));
		deleteItem.setIcon(R.drawable.scoring_delete);
		menu.addMenuItem(deleteItem);
	}
}
