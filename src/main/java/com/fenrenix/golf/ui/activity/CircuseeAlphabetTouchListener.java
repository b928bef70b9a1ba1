package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the letter bar of the contacts screen: shows the touched letter, highlights it and
 * moves the list to that letter's group.
 */
class CircuseeAlphabetTouchListener implements View.OnTouchListener {
	final CircuseeContentActivity activity;

	CircuseeAlphabetTouchListener(CircuseeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		String letters = activity.alphabetIndex;
		float alphabetHeight = activity.alphabetLayout.getHeight();
		int section = alphabetHeight > 0 ? (int) (event.getY() / (alphabetHeight / letters.length())) : 0;
		if (section < 0) {
			section = 0;
		} else if (section > letters.length() - 1) {
			section = letters.length() - 1;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			activity.sectionToastText.setText(String.valueOf(letters.charAt(section)));
			activity.sectionToastLayout.setVisibility(View.VISIBLE);
			activity.highlightLetter(section);
			// the list has one header row before the friends
			activity.contactListView.setSelection(activity.contactAdapter.getPositionForSection(section)
					+ activity.contactListView.getHeaderViewsCount());
			break;
		default:
			activity.sectionToastLayout.setVisibility(View.GONE);
			break;
		}
		return true;
	}
}
