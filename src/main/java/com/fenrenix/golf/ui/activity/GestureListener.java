package com.fenrenix.golf.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A wide sideways fling over the club list moves to the next tab (leftwards) or the previous one
 * (rightwards); every other touch goes on to the views.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final GolfClubListActivity2 activity;

	GestureListener(GolfClubListActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		if (Math.abs(dx) < 120 || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
			return false;
		}
		android.widget.TextView[] tabs = { activity.dayTab, activity.memberTab, activity.weekTab };
		int selected = 0;
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i].isSelected()) {
				selected = i;
			}
		}
		int next = dx < 0 ? selected + 1 : selected - 1;
		if (next < 0 || next >= tabs.length) {
			return false;
		}
		activity.selectTab(tabs[next]);
		return true;
	}
}
