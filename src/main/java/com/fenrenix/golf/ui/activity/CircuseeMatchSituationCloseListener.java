/*
 * Closes the match-situation screen when clicked, which uncovers the screen below it in the back
 * stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeMatchSituationCloseListener implements View.OnClickListener {
	final CircuseeMatchSituationActivity activity;

	CircuseeMatchSituationCloseListener(
			CircuseeMatchSituationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
