/*
 * Maps a touch on the letter bar to a letter index, then updates the floating letter toast, the
 * highlight and the list position. Any action other than down or move hides the toast, and every
 * touch is consumed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the letter bar of the select-contact screen: shows the touched letter, highlights it
 * and moves the list to that letter's group.
 */
class ContactIndexTouchListener implements View.OnTouchListener {
	final SelectContactActivity activity;

	ContactIndexTouchListener(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float alphabetHeight = activity.alphabetLayout.getHeight();
		// The bar is split into equal slots, one per letter. With height 520 and 26 letters each
		// slot is 20 px, so y=105 gives section 5. A zero height gives 0, which avoids dividing by
		// zero.
		int section = alphabetHeight > 0 ? (int) (event.getY() / (alphabetHeight / activity.alphabet.length())) : 0;
		// Clamping keeps charAt and getPositionForSection in range when the finger slides above or
		// below the bar.
		if (section < 0) {
			section = 0;
		} else if (section > activity.alphabet.length() - 1) {
			section = activity.alphabet.length() - 1;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			activity.sectionToastText.setText(String.valueOf(activity.alphabet.charAt(section)));
			activity.sectionToastLayout.setVisibility(View.VISIBLE);
			activity.highlightLetter(section);
			activity.listView.setSelection(activity.contactAdapter.getPositionForSection(section));
			break;
		default:
			activity.sectionToastLayout.setVisibility(View.GONE);
			break;
		}
		// Returning true keeps the gesture's move and up events coming to this listener.
		return true;
	}
}
